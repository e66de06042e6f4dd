/*
 * Switches the language of the app's resources and of the JVM's default Locale in a single call.
 */
package com.drameria.adzkar.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

	/**
	 * Applies the locale, such as "en" or "in", to the app's resources and makes it the default.
	 */
	public static void setLocale(Context context, String locale) {
		Locale newLocale = new Locale(locale);
		Locale.setDefault(newLocale);
		Resources resources = context.getApplicationContext().getResources();
		// The current configuration is copied, and only the copy's locale is set before the
		// Resources are updated with it.
		Configuration config = new Configuration(resources.getConfiguration());
		config.setLocale(newLocale);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}
}
