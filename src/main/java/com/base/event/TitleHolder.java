package com.base.event;

/**
 * Event payload that carries a title; the field is public.
 */
public class TitleHolder {
	public String title;

	public TitleHolder(String title) {
		this.title = title;
	}
	
	public String getTitle(){
		return title;
	}
}
