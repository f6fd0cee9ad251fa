/*
 * Starts a purchase for a product name. The name is mapped to a billing code through BillingData,
 * the SDK pay call runs on the UI thread, and its listener answers the original message with the
 * product name.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage;
import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.message.BillingData;
import com.solbelor.message.MyProcessor;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.snowfish.cn.ganga.offline.helper.SFIPayResultListener;
import com.unity3d.player.UnityPlayer;

public class PurchaseDealer {
	public static String payName;
	/**
	 * payName and tmpMessage are static and read by the listener, so only one purchase can be
	 * pending at a time; a new Deal replaces the values that a pending callback reports.
	 */
	static ActivityMessage.Umessage tmpMessage;

	static public void Deal(String name, Umessage msg) {
		payName = name;
		tmpMessage = msg;

		String code = BillingData.GetCode(name);
		Log.e("xxx", "Purchase " + payName + " " + code);

		MyProcessor.act.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				String detail = BillingData.GetDetail(payName);
				
				YiJiePay(code, detail);
			}
		});
	}
	
	static void YiJiePay(String code, String detail) {
		SFCommonSDKInterface.pay(UnityPlayer.currentActivity, code, new SFIPayResultListener() {  
		    @Override  
		    public void onCanceled(String code) {     
		        tmpMessage.FailedFunction(payName);
		    }   
		    @Override  
		    public void onFailed(String code) {     
		        tmpMessage.FailedFunction(payName);
		    }   
		    @Override  
		    public void onSuccess(String data) {     
		        tmpMessage.SuccessFunction(payName);
		    }   
	  });
	}
}
