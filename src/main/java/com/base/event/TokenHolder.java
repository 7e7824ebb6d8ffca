package com.base.event;

/**
 * Event payload that carries one token string.
 */
public class TokenHolder {
	private String token;

	public TokenHolder(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
