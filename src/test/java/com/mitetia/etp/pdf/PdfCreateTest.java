/*
 * Fills the sample XFA template from the sample XML, given as a path or a stream, into a temporary
 * file. The form data is then read back to confirm the name arrived. Failures are also checked for
 * a missing template and for non-PDF bytes.
 */
package com.mitetia.etp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PdfCreateTest {
	static final String TEMPLATE = "src/test/resources/xfa.pdf";
	static final String DATA = "src/test/resources/data.xml";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Encodes the whole file as Base64 because getPdfContent takes the PDF as Base64 text, not a
	 * path.
	 */
	static String readBack(File pdf) throws Exception {
		return PdfCreate.getPdfContent(Base64.getEncoder().encodeToString(Files.readAllBytes(pdf.toPath())));
	}

	@Test
	public void fillsFromXmlFileAndReadsBack() throws Exception {
		File out = tmp.newFile();
		assertEquals("0", new PdfCreate().manipulatePdf(TEMPLATE, DATA, out.getPath()));
		assertTrue(readBack(out).endsWith("<form1><name>Zhang San</name></form1>"));
	}

	@Test
	public void fillsFromStream() throws Exception {
		File out = tmp.newFile();
		new PdfCreate().InputStreamPdf(TEMPLATE, new FileInputStream(DATA), out.getPath());
		assertTrue(readBack(out).endsWith("<form1><name>Zhang San</name></form1>"));
	}

	/**
	 * The stream variant is expected to throw for a missing template instead of returning a status
	 * string.
	 */
	@Test(expected = IOException.class)
	public void streamFillReportsMissingTemplate() throws Exception {
		new PdfCreate().InputStreamPdf("missing.pdf", new FileInputStream(DATA), tmp.newFile().getPath());
	}

	@Test
	public void unreadableInputs() throws Exception {
		// Failure is the string -1 and success is 0, while non-PDF bytes read back as an empty
		// string.
		assertEquals("-1", new PdfCreate().manipulatePdf("missing.pdf", DATA, tmp.newFile().getPath()));
		assertEquals("", PdfCreate.getPdfContent(Base64.getEncoder().encodeToString("not a pdf".getBytes())));
	}
}
