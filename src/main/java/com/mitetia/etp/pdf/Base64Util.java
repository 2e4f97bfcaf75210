package com.mitetia.etp.pdf;

import java.util.Base64;

public class Base64Util {
	/**
	 * base64 解码
	 * @param s base64 字符串
	 * @return 解码后的字节
	 */
	public static byte[] getFromBase64Str(String s) {
		// The basic decoder throws IllegalArgumentException on line breaks or other non-alphabet
		// characters.
		return Base64.getDecoder().decode(s);
	}
}
