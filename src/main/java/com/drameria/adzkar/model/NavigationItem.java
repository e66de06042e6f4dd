/*
 * Immutable pair of a drawer row's title and its icon, a drawable resource id that
 * NavigationAdapter passes to setImageResource.
 */
package com.drameria.adzkar.model;

/**
 * A row of the navigation drawer: its title and its icon.
 */
public class NavigationItem {

	private final String title;
	private final int icon;

	public NavigationItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
