package com.dalbevia.ahadeth.sahih.bukhari.english.util;

/**
 * Stand-in for the billing helper's purchase record: the product's SKU.
 */
public class Purchase {

	/**
	 * Never set, so always null.
	 */
	private String sku;

	public String getSku() {
		return sku;
	}
}
