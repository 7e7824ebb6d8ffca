package com.base.event;

import com.tellevio.india.bean.OffersBean;

/**
 * Like OffersHolder, but the field is public and mutable.
 */
public class OffersWrapper {
	public OffersBean offers;

	public OffersWrapper(OffersBean offers) {
		this.offers = offers;
	}

	public OffersBean getOffers() {
		return offers;
	}
}
