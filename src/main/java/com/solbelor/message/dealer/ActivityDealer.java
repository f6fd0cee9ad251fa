/*
 * Handles lifecycle notices from the game by forwarding them to the Umeng analytics agents; the
 * token before the first comma picks the action.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.message.MyProcessor;
import com.solbelor.zf3d.util.BlackWhiteSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class ActivityDealer {
	static public void Deal(String data, Umessage msg) {
		int index = data.indexOf(',');

		String code = "";

		if(index >= 0)
		{
			code = data.substring(0, index);
		}
		else {
			code = data;
		}

		// START also sets the payment mode to 4 on BlackWhiteSetting before it initialises the
		// game agent.
		if(code.equals("START")) {
			BlackWhiteSetting.getInstance().SetPayment(4);

			Log.e("xxx", "Start ");

			Log.e("xxx", "s1");

			// 友盟统计

			Log.e("xxx", "s2");

			UMGameAgent.init(MyProcessor.act);

			Log.e("xxx", "s3");

			Log.e("xxx", "s4");

			MobclickAgent.onResume(MyProcessor.act);

			Log.e("xxx", "s5");
		}
		else if(code.equals("PAUSE")) {
			UMGameAgent.onPause(MyProcessor.act);
		}
		else if(code.equals("RESUME")) {
			UMGameAgent.onResume(MyProcessor.act);
		}

		else if(code.equals("ACTIVITYRESULT")) {
		}
		else if(code.equals("CONFIGURATIONCHANGED")) {
		}
		else if(code.equals("NEWINTENT")) {
		}


		else {
			// ACTIVITYRESULT, CONFIGURATIONCHANGED and NEWINTENT are accepted with no action, so
			// only other codes reach this branch, and they get the full data back through
			// FailedFunction.
			Log.e("xxx", "unhandled Click:" + data);

			try{
				msg.FailedFunction(data);
			}catch(Exception e) {
				Log.e("xxx", e.getMessage());
			}
		}
	}
}
