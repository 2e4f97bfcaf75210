package net.ralmelia.pdf;

import com.sun.jna.Library;
import com.sun.jna.Native;

/**
 * JNA binds SIGNPDF to the same-named export of the YNCAPDF library, loaded once with the
 * interface.
 */
public interface YNCAPDF extends Library {
	// 加载 YNCAPDF 库
	YNCAPDF INSTANCE = Native.loadLibrary("YNCAPDF", YNCAPDF.class);

	/**
	 * 
	 * @param infile 源文件
	 * @param outfile  需要输出的文件
	 * @return 返回码
	 */
	long SIGNPDF(String infile, String outfile);
}
