package com.base.event;

/**
 * The payout of a task that was just paid.
 */
public class NameHolder {
	private String payOut;

	public NameHolder(String payOut) {
		this.payOut = payOut;
	}

	public String getPayOut() {
		return payOut;
	}
}
