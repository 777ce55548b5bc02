/*
 * Answers version questions through the package manager: the app's own version name and whether
 * some package is installed. It also tells whether a server version string is newer than a local
 * one. For that, both strings are split on dots and each part is read as an integer by number.
 */
package com.dl.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    /**
     * The app's version name, "" when unknown.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the server's version is newer than the local one, comparing dotted numbers
     * ("1.10" is newer than "1.9").
     */
    public static boolean compareVersion(String serverVersion, String localVersion) {
        if (serverVersion == null || localVersion == null) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        // Runs to the longer list and counts a missing part as 0, so "1.2" against "1.2.0" is
        // equal and gives false. The first part that differs decides.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? number(server[i]) : 0;
            int l = i < local.length ? number(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // Success means the package exists; the NameNotFoundException thrown for an unknown
            // name turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static int number(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits becomes
            // "", and that, like a number too long for an int, falls to 0 through the exception.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
