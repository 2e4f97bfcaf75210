package cn.com.brivotia.netsign.agent.jni;

/**
 * JNI binding: the static block loads the native library once on first use of this class, so it
 * must be on the library path before any call.
 */
public class WLPTJNINetSign {
	static {
		// 加载本地签名库
		System.loadLibrary("CQCCANetSign");
	}

	/**
	 * 查询证书个数
	 */
	public native int GetCertCount();

	/**
	 * 根据证书的索引得到证书信息的字符串
	 * 
	 * @param iIndex
	 *            证书索引
	 * @return 证书信息
	 */
	public native String GetCertInfo(int iIndex);

	/**
	 * 选择其中的某个证书，选定后才能进行签名等后续操作
	 * 
	 * @param indexCert
	 *            证书索引
	 * @return 选择结果
	 */
	public native int SelectCert(int indexCert);

	/**
	 * 得到CSP的版本号
	 * 
	 * @return CSP版本号
	 */
	public native int getCSPVersion();

	/**
	 * 对一段数据进行签名
	 * 
	 * @param data
	 *            待签名数据
	 * @param len
	 *            数据长度
	 * @param version
	 *            CSP版本，函数getCSPVersion()的返回值
	 * @return 签名数据
	 */
	public native String signMsgS(byte[] data, int len, int version);

}
