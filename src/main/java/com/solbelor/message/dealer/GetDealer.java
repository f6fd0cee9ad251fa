/*
 * Answers value queries from the game and stores the player data it is sent; codes it does not
 * know get no reply.
 */
package com.solbelor.message.dealer;

import android.util.Log;

import com.solbelor.message.ActivityMessage.Umessage;
import com.solbelor.zf3d.util.BlackWhiteSetting;
import com.snowfish.cn.ganga.offline.helper.SFCommonSDKInterface;
import com.unity3d.player.UnityPlayer;

public class GetDealer {
	public static String gameName;
	public static String areaName;
	public static String degree;
	public static String roleName;

	static public void Deal(String code, Umessage msg) {
		Log.e("xxx", "Get " + code);
		if(code.equals("MUSIC")) {

			msg.SuccessFunction(SFCommonSDKInterface.isMusicEnabled(UnityPlayer.currentActivity) ? "1" : "0");

		}
		else if(code.startsWith("DATA,")) {
			// "DATA,g,s1,5,hero" gives gameName g, areaName s1, degree 5 and roleName hero; fewer
			// than four fields throws out of Deal.
			String[] datas = code.substring("DATA,".length()).split(",");
			gameName = datas[0];
			areaName = datas[1];
			degree = datas[2];
			roleName = datas[3];
		}
		else if(code.equals("BLACK_WHITE_PACKAGE")) {
			msg.SuccessFunction(""+BlackWhiteSetting.getInstance().GetState());
		}
	}
}
