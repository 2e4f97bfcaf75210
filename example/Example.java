/*
 * Calls each library function once and prints its result: certificate count, names, and
 * registration number and signature for certificate 0. It then fills the XFA form from XML, reads
 * the form data back and signs the filled PDF.
 */
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import cn.com.brivotia.netsign.agent.jni.YNCAHelper;
import com.mitetia.etp.pdf.PdfCreate;
import net.ralmelia.pdf.SignPDF;

/**
 * 示例：本库的每项功能各调用一次并打印结果（签名钥匙和签章库用 stubs/ 里的替身）
 */
public class Example {
	public static void main(String[] args) throws Exception {
		System.out.println("certificates: " + YNCAHelper.getCACount());
		System.out.println("names: " + YNCAHelper.getCAList());
		System.out.println("registration number of 0: " + YNCAHelper.getCADjxh(0));
		System.out.println("signature of \"hello\" with 0: " + YNCAHelper.signText("hello", 0));
		String filled = "target/filled.pdf";
		System.out.println("fill form: " + new PdfCreate().manipulatePdf("src/test/resources/xfa.pdf", "src/test/resources/data.xml", filled));
		// Reads the file the fill step just wrote, so the fill must run first; getPdfContent takes
		// the PDF as Base64 text.
		System.out.println("form data: " + PdfCreate.getPdfContent(Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(filled)))));
		System.out.println("sign PDF: " + SignPDF.sign(filled, "target/signed.pdf"));
	}
}
