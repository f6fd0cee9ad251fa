/*
 * Receives each Umessage and routes it to one of five dealer classes by the text before its first
 * comma, passing the rest of the data on. The static act set through SetActivity is the Activity
 * that the dealers and BillingData read, so it must be set before any message arrives.
 */
package com.solbelor.message;

import android.app.Activity;
import android.util.Log;

import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.message.dealer.ActivityDealer;
import com.solbelor.message.dealer.ClickDealer;
import com.solbelor.message.dealer.GetDealer;
import com.solbelor.message.dealer.PurchaseDealer;
import com.solbelor.message.dealer.RecordDealer;

public class MyProcessor implements IMessageProcessor {
	public static Activity act;
	public void SetActivity(Activity activity) {
		MyProcessor.act = activity;
	}
	
	/**
	 * Reads the second comma-separated field, so data without a comma throws.
	 */
	void HandleError(Umessage msg) {
		Log.e("xxx", "handle error");

		String data = msg.GetData();
		String name = data.split(",")[1];

		msg.Action(name);
	}

	void HandleRecord(Umessage msg) {
		Log.e("xxx", "record");

		String data = msg.GetData();
		String code = data.split(",")[1];

		msg.SuccessFunction(code);
	}

	void HandlePurchase(Umessage msg) {
		Log.e("xxx", "purchase");

		String data = msg.GetData();
		String name = data.split(",")[1];

		msg.SuccessFunction(name);
	}

	@Override
	public void RecieveCode(Umessage msg) {
		String data = msg.GetData();
		Log.e("xxx", "data " + data);

		int index = data.indexOf(',');

		// For "PURCHASE,coin_10" the code is "PURCHASE" and the content "coin_10"; an unknown code
		// falls through with no log and no callback.
		if(index >= 0) {
			String code = data.substring(0, index);
			String content = data.substring(index + 1);

			if(code.equals("PURCHASE")) {
				PurchaseDealer.Deal(content, msg);
			}
			else if(code.equals("RECORD")) {
				RecordDealer.Deal(content, msg);
			}
			else if(code.equals("CLICK")) {
				ClickDealer.Deal(content, msg);
			}
			else if(code.equals("ACTIVITY")) {
				ActivityDealer.Deal(content, msg);
			}
			else if(code.equals("GET")) {
				GetDealer.Deal(content, msg);
			}
		}
		else {
			Log.e("xxx", "index error " + data);
		}
	}

}
