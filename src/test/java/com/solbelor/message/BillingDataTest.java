/*
 * Checks BillingData look-ups in both directions, name to code, detail and price and code to name,
 * against the config files shipped as assets.
 */
package com.solbelor.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Look-ups on the shipped BillingData.config and zf4config.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingDataTest {
	/**
	 * Each test gets a fresh activity, and nulling both maps throws away whatever an earlier test
	 * built, so no look-up relies on earlier state.
	 */
	@Before
	public void loadAgain() {
		MyProcessor.act = Robolectric.buildActivity(Activity.class).get();
		BillingData.namehashMaps = null;
		BillingData.codehashMaps = null;
	}

	@Test
	public void looksUpTheCatalogue() {
		assertEquals("code002", BillingData.GetCode("gold_2"));
		assertEquals("code101", BillingData.GetCode1("gold_2"));
		assertEquals("600 gold", BillingData.GetDetail("gold_2"));
		assertEquals("unlock_all", BillingData.GetName("code003"));
		assertEquals(12f, BillingData.GetPrice("unlock_all"), 0);
	}

	@Test
	public void unknownNamesAndTheItemsAfterTheSeparatorAreNotFound() {
		// An unknown name is expected to give an empty code, the name itself as detail and a price
		// of 10000.
		assertEquals("", BillingData.GetCode("nothing"));
		assertEquals("nothing", BillingData.GetDetail("nothing"));
		assertEquals(10000f, BillingData.GetPrice("nothing"), 0);

		// vip_pack and code004 sit after the separator in the config, so neither direction of
		// look-up finds them.
		assertEquals("", BillingData.GetCode("vip_pack"));
		assertEquals("", BillingData.GetName("code004"));
	}
}
