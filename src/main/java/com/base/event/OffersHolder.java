package com.base.event;

import com.tellevio.india.bean.OffersBean;

/**
 * Event payload that carries one OffersBean.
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
