package com.a.a.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.a.a.r;

import java.io.File;

public class p {

	/**
	 * Creates a queue with the default network stack and calls {@link r#a()} on it.
	 * @param context A {@link android.content.Context} to use for creating the cache dir.
	 * @return The new {@link r} instance.
	 */
	public static r a(Context context) {
		return a(context, null);
	}

	/**
	 * Creates a queue and calls {@link r#a()} on it.
	 * @param context A {@link Context} to use for creating the cache dir.
	 * @param stack An {@link j} to use for the network, or null for default.
	 * @return The new {@link r} instance.
	 */
	public static r a(Context context, j stack) {
		return a(context, stack, -1);
	}

    /**
     * A maxDiskCacheBytes of -1 or lower uses d's one-argument constructor, leaving the size to d.
     */
    public static r a(Context context, j stack, int maxDiskCacheBytes) {
        File cacheDir = new File(context.getCacheDir(), "volley");

        // Fallback user agent, kept when the package lookup throws NameNotFoundException.
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // For example, package "com.x" at versionCode 12 gives "com.x/12".
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {}

        if (stack == null) {
            // Only the h branch below receives userAgent; k is built without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                stack = new k();
            } else {
                stack = new h(AndroidHttpClient.newInstance(userAgent));
            }
        }

        a network = new a(stack);
        r queue;
        if (maxDiskCacheBytes <= -1)
        {
            // No maximum size specified
            queue = new r(new d(cacheDir), network);
        }
        else
        {
            // Disk cache size specified
            queue = new r(new d(cacheDir, maxDiskCacheBytes), network);
        }

        queue.a();

        return queue;
    }
	
}
