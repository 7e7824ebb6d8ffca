package com.base.event;

import com.tellevio.india.bean.OffersBean;

/**
 * The offer last chosen (after a load, the first Normal one); like OffersHolder,
 * but the field is public and mutable.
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
