/*
 * Holds one payment mode in a single instance created when the class loads; SetPayment stores it
 * and GetState returns it.
 */
package com.solbelor.zf3d.util;

public class BlackWhiteSetting {
	static final BlackWhiteSetting _INSTANCE = new BlackWhiteSetting();

	int payment;

	static public BlackWhiteSetting getInstance() {
		return _INSTANCE;
	}

	public void SetPayment(int payment) {
		this.payment = payment;
	}

	/**
	 * The payment mode last set, 0 until then.
	 */
	public int GetState() {
		return payment;
	}
}
