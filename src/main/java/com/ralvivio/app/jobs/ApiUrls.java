/*
 * Two mutable static URLs: the update-check endpoint and the APK download location.
 */
package com.ralvivio.app.jobs;

public class ApiUrls {
    public static String updateUrl = "https://203.0.113.10:8080/app/update";//检测更新url
    public static String apkUrl = "https://203.0.113.10:8080/app_apk/app_server.apk";//升级APK包的路径
}
