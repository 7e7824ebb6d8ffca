package com.base.event;

/**
 * Event payload that carries one int count.
 */
public class CountHolder {
	private int count;

	public CountHolder(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
