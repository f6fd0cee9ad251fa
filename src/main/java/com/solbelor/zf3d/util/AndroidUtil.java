package com.solbelor.zf3d.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidUtil {
	/**
	 * One row a non-blank line of the asset, its fields split at commas: name, code, price, then
	 * optionally detail and code1. A missing asset gives an empty list.
	 */
	static public List<String[]> loadTelePurchaseCode(Context context, String fileName) {
		List<String[]> rows = new ArrayList<String[]>();

		try {
			for(String line : AndroidSettings.LoadTextAssets(context, fileName).split("\n")) {
				if(line.trim().length() > 0)
					rows.add(line.trim().split(","));
			}
		} catch(IOException e) {
			Log.e("xxx", "load " + fileName + " failed " + e.toString());
		}

		return rows;
	}
}
