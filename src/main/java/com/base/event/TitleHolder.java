package com.base.event;

/**
 * The phone number that was just verified; the field is public.
 */
public class TitleHolder {
	public String telNumber;

	public TitleHolder(String telNumber) {
		this.telNumber = telNumber;
	}
	
	public String getTelNumber(){
		return telNumber;
	}
}
