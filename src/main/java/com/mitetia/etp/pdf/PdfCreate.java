/*
 * Fills XFA forms in PDF templates with iText and reads XFA data back out. Both instance methods
 * open the template with PdfReader, wrap it in a PdfStamper that writes to the destination path,
 * and fill the XFA data from an XML file or a stream. Closing the stamper in finally is what
 * finishes the output file. The static method decodes a base64 PDF and serializes a node from its
 * XFA datasets to a UTF-8 XML string.
 */
package com.mitetia.etp.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.AcroFields;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.XfaForm;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 根据acrobat PDF  和xml 生成pdf文件
 */
public class PdfCreate {
		/**
		 * Returns "0" once filling completes, or "-1" if any step in the try throws, and that
		 * exception is swallowed. An exception thrown by stamper.close() in finally still
		 * propagates to the caller.
		 */
		public String manipulatePdf(String src, String xml, String des) throws IOException, DocumentException{
        String t = "-1";  
        PdfReader reader = null;  
		PdfStamper stamper = null;
		try {
            reader = new PdfReader(src);  
            stamper = new PdfStamper(reader,new FileOutputStream(des));  
            AcroFields form = stamper.getAcroFields();  
            XfaForm xfa = form.getXfa();  
            xfa.fillXfaForm(new FileInputStream(xml));
            t = "0";
		} catch (Exception e) {
			return t;
		}finally{
			if (stamper != null) {
				stamper.close();  
			}
		}
		return t;
	}  
	
	
	/**
	 * Unlike manipulatePdf, this method prints and rethrows any failure instead of returning a
	 * status string. The stamper is still closed in finally.
	 */
	public void InputStreamPdf(String src, InputStream is, String des) throws IOException, DocumentException{
        PdfReader reader = null;  
		PdfStamper stamper = null;
		try {
            reader = new PdfReader(src);  
            stamper = new PdfStamper(reader,new FileOutputStream(des));  
            AcroFields form = stamper.getAcroFields();  
            XfaForm xfa = form.getXfa();  
            xfa.fillXfaForm(is);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if (stamper != null) {
				stamper.close();  
			}
		}
		
	}  
	
	/**
	 * 提取pdf中xml 元素
	 * @param pdf pdf文件的base64字段
	 * @return xml内容
	 */
	public static String getPdfContent(String pdf) {
		String xml = "";
		ByteArrayOutputStream bao = null;
		PdfReader reader =null ;
		try {
		bao = new ByteArrayOutputStream();
		byte[] content = Base64Util.getFromBase64Str(pdf) ;
		reader = new PdfReader(content);
		XfaForm xfa = new XfaForm(reader);
		// Takes the first child of the datasets node and then that child's first child; the result
		// is the node serialized below.
		Node node = xfa.getDatasetsNode();
		NodeList list = node.getChildNodes();
		node = list.item(0).getFirstChild();
		Transformer t = TransformerFactory.newInstance().newTransformer();
		// The transformer writes UTF-8 and the buffer is decoded as UTF-8, so non-ASCII text
		// survives the round trip.
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		t.transform(new DOMSource(node), new StreamResult(bao));
		xml = bao.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				bao.close();
			} catch (IOException e) {
				e.printStackTrace();
			}  
			if (reader != null) {
				reader.close();
			}
		}
		return xml;
	}

}
