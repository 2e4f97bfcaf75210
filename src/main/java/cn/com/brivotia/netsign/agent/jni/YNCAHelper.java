/*
 * Wraps the native certificate library in static helpers. Each method creates a fresh
 * WLPTJNINetSign and reads the certificate count. It then selects or reads certificates by
 * zero-based index, either to sign text or to pull values out of the comma-separated key=value
 * info strings.
 */
package cn.com.brivotia.netsign.agent.jni;

import java.util.HashMap;
import java.util.Map;

public class YNCAHelper {
	public static int getCACount() {
		WLPTJNINetSign netsign = new WLPTJNINetSign();
		return netsign.GetCertCount();
	}

	/**
	 * 
	 * @param aText
	 *            需要签名的明文
	 * @param iCountCert
	 *            如果有多张证书。该参数为需要证书列表里的第几张（从0开始）
	 * @return 签名数据，索引超出证书个数时返回空串
	 */
	public static String signText(String aText, int iCountCert) {
		WLPTJNINetSign netsign = new WLPTJNINetSign();

		int iCount = netsign.GetCertCount();

		// Indexes are zero-based, so an index equal to the count is out of range. For example,
		// with 2 certificates, index 2 returns the empty string before anything is selected.
		if (iCount <= iCountCert) {
			return "";
		}

		// The certificate must be selected before signMsgS is called, because the native signer
		// works on the selected certificate.
		netsign.SelectCert(iCountCert);

		// getBytes() uses the platform default charset, so the signed bytes and their length
		// depend on that charset.
		return netsign.signMsgS(aText.getBytes(), aText.getBytes().length, netsign.getCSPVersion());
	}

	/**
	 * 根据证书列表的id得到 签名用的证书的登记序号
	 * 
	 * @param iCountCert
	 * @return 证书信息第4项的值，索引超出证书个数时返回空串
	 */
	public static String getCADjxh(int iCountCert) {
		WLPTJNINetSign netsign = new WLPTJNINetSign();
		int iCount = netsign.GetCertCount();
		if (iCount <= iCountCert) {
			return "";
		}
		netsign.SelectCert(iCountCert);
		String info = netsign.GetCertInfo(iCountCert);
		// The fourth comma-separated field is split on '=' and the part after it is returned. For
		// example, "a=1,b=2,c=3,d=X" yields "X".
		String[] arr = info.split(",");
		String arrStr = arr[3];
		String arrDetail[] = arrStr.split("=");
		return arrDetail[1];

	}

	/**
	 * 列出所有证书信息第6项的值，以@分隔
	 * 
	 * @return
	 */
	public static String getCAList() {
		WLPTJNINetSign netsign = new WLPTJNINetSign();
		int iCount = netsign.GetCertCount();
		String info = "";
		Map<Integer, String> certList = new HashMap<>();
		String ret = "";
		// The sixth field's value of each certificate is appended, followed by '@'. For example,
		// values A and B build "A@B@", which becomes "A@B" once the trailing separator is cut.
		for (int i = 0; i < iCount; i++) {
			info = netsign.GetCertInfo(i);
			String[] arr = info.split(",");
			String arrStr = arr[5];
			String arrDetail[] = arrStr.split("=");
			certList.put(i, arrDetail[1]);
			ret += arrDetail[1] + "@";
		}
		// 去掉末尾的分隔符
		if (ret.length() > 0) {
			ret = ret.substring(0, ret.length() - 1);
		}
		return ret;
	}

}
