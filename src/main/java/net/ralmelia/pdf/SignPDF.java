/*
 * Signs infile into outfile through the native SIGNPDF routine and returns its numeric result code
 * as a string.
 */
package net.ralmelia.pdf;

public class SignPDF {
	public static String sign(String infile, String outfile) {
		long ret = -10;
		String result = "";
		try {
			ret = YNCAPDF.INSTANCE.SIGNPDF(infile, outfile);
		} catch (Exception e) {
			// An exception from the native call yields "其他异常" followed by the exception message,
			// and no return code is produced.
			result = "其他异常" + e.getMessage();
			return result;
		}

		// 已知的返回码原样返回，其他返回空串
		switch ((int) ret) {
			case 0:
				result = "0";
				break;
			case -1:
				result = "-1";
				break;
			case -2:
				result = "-2";
				break;
			case -4:
				result = "-4";
				break;
			case -11:
				result = "-11";
				break;
			case -12:
				result = "-12";
				break;
			case -13:
				result = "-13";
				break;
			case -14:
				result = "-14";
				break;
			case -15:
				result = "-15";
				break;
			case -16:
				result = "-16";
				break;
			case -17:
				result = "-17";
				break;
			case 100:
				result = "100";
				break;
			case 200:
				result = "200";
				break;
			case 150:
				result = "150";
				break;

		}

		// A code outside the listed cases, such as -3, leaves result as the empty string.
		return result;
	}
}
