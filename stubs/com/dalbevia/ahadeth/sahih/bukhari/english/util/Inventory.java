package com.dalbevia.ahadeth.sahih.bukhari.english.util;

/**
 * Stand-in for the billing helper's inventory: nothing is ever bought here, so it holds no purchase.
 */
public class Inventory {

	public Purchase getPurchase(String sku) {
		// Null for every SKU, unlike a real inventory.
		return null;
	}
}
