package com.base.event;

/**
 * The title of the page just shown; it has no getter, so only the type is usable.
 */
public class TextHolder {
	private String title;

	public TextHolder(String title) {
		this.title = title;
	}
}
