package com.base.event;

/**
 * Event payload that carries one name string.
 */
public class NameHolder {
	private String name;

	public NameHolder(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
