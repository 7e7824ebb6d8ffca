package com.base.event;

/**
 * The recharge amount chosen in PlanInfoActivity.
 */
public class CountHolder {
	private int amount;

	public CountHolder(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}
}
