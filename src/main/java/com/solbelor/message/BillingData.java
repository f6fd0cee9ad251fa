/*
 * Maps product names to billing codes, prices and details and back, using rows read from the
 * BillingData.config asset. Every getter loads the tables on first use, so MyProcessor.act must
 * already be set.
 */
package com.solbelor.message;

import android.util.Log;

import com.solbelor.zf3d.util.AndroidSettings;
import com.solbelor.zf3d.util.AndroidUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BillingData {
	/**
	 * Column indexes into each config row; CODE1 reads column 4, so GetCode1 needs rows of at
	 * least five entries.
	 */
	static final int NAME = 0;
	static final int CODE = 1;
	static final int PRICE = 2;
	static final int DETAIL = 3;
	static final int CODE1 = 4;
	
	static public boolean haveThirdPay = false;
	
	static public String GetCode(String name) {
		if(namehashMaps == null) 
			Load();

		if(namehashMaps.containsKey(name))
			return billing.get(namehashMaps.get(name))[CODE];

		return "";
	}
	
	static public String GetCode1(String name) {
		if(namehashMaps == null) 
			Load();

		if(namehashMaps.containsKey(name))
			return billing.get(namehashMaps.get(name))[CODE1];

		return "";
	}
	
	static public String GetDetail(String name) {
		if(namehashMaps == null) 
			Load();
		
		if(namehashMaps.containsKey(name) && haveDetail) {
			return billing.get(namehashMaps.get(name))[DETAIL];
		}
		
		// When no row matches, or no row has a detail column, the product name itself is returned
		// as the detail.
		return name;
	}

	static public String GetName(String code) {
		if(codehashMaps == null) 
			Load();
		
		if(codehashMaps.containsKey(code)) 
			return billing.get(codehashMaps.get(code))[NAME];

		return "";
	}

	static public float GetPrice(String name) {
		if(namehashMaps == null) 
			Load();

		if(namehashMaps.containsKey(name)) 
			return Float.parseFloat(billing.get(namehashMaps.get(name))[PRICE]);

		return 10000;
	}

	static List<String[]> billing;
	static public HashMap<String, Integer> namehashMaps;
	static public HashMap<String, Integer> codehashMaps;
	static boolean haveDetail;

	static void Load(){
		haveDetail = false;
		namehashMaps = new HashMap<String, Integer>();
		codehashMaps = new HashMap<String, Integer>();


		try {
			JSONObject jsonObject = new JSONObject(AndroidSettings.LoadTextAssets(MyProcessor.act, "zf4config.txt"));
			haveThirdPay = jsonObject.getBoolean("haveThirdPay");
		} catch(Exception e) {
			haveThirdPay = false;
		}
		


		billing = AndroidUtil.loadTelePurchaseCode(MyProcessor.act, "BillingData.config");
		int len = billing.size();


		// A row named "-" splits the table: with haveThirdPay the marker is skipped and later rows
		// keep their indexes, otherwise loading stops there. For rows a, -, b, GetPrice("b")
		// returns 10000 when haveThirdPay is false but b's own price when it is true.
		for(int i=0; i<len; i++) {
			if(billing.get(i)[BillingData.NAME].equals("-")) {
				if(haveThirdPay)
					continue;
				else
					break;
			}

			String name = billing.get(i)[BillingData.NAME];
			String code = billing.get(i)[BillingData.CODE];


			// A duplicate name or code keeps the index of its last row.
			namehashMaps.put(name, i);
			codehashMaps.put(code, i);

			if(billing.get(i).length >= 4) {
				haveDetail = true;
			}

			Log.e("xxx", name);
		}
	}
}
