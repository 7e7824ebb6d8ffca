package com.base.event;

import com.tellevio.india.bean.OffersBean;

/**
 * An offer that was just opened, for the OFFERS list to drop.
 */
public class OffersHolder {
	private OffersBean offers;

	public OffersHolder(OffersBean offers) {
		this.offers = offers;
	}

	public OffersBean getOffers() {
		return offers;
	}
}
