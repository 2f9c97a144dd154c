/*
 * String keys; appShare also names the SharedPrefsUtils preferences file.
 */
package com.ralvivio.app.jobs;

public class PrefKeys {
    public static String firstFlag = "first_flag";
    public static String appShare = "app_share";
    public static String firstEnter = "first_enter";
}
