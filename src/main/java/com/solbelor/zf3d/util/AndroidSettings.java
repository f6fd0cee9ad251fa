/*
 * Reads a whole asset file into one string.
 */
package com.solbelor.zf3d.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AndroidSettings {
	/**
	 * The whole text of an asset, read as UTF-8.
	 */
	static public String LoadTextAssets(Context context, String fileName) throws IOException {
		InputStream in = context.getAssets().open(fileName);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			// Copies in 4096-byte chunks until read returns -1 at end of stream, decoding only at
			// the end so a multi-byte character split across chunks stays whole.
			while((length = in.read(buffer)) > 0)
				out.write(buffer, 0, length);

			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
