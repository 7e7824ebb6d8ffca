/*
 * Holds app-wide static settings: a settable channel string, fixed prefix and tag strings, screen
 * metrics and a blocked-app list.
 */
package com.base.config;

public class AppConfig {
	public static String channel = "";

	public static void setChannel(String channel) {
		AppConfig.channel = channel;
	}

	public static String osPrefix = "Android_";
	public static String appTag = "mPocket";
	public static float screenWidth;
	public static float densityScale;
	
	public static final String[] blockedApps = new String[]{"com.instagram.android"};
}
