package com.base.event;

/**
 * Holds a text that has no getter, so only the type is usable.
 */
public class TextHolder {
	private String text;

	public TextHolder(String text) {
		this.text = text;
	}
}
