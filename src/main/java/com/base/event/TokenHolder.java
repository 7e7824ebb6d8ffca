package com.base.event;

/**
 * The package name of an app that was just installed.
 */
public class TokenHolder {
	private String packageName;

	public TokenHolder(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
