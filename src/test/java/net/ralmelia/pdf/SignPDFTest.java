/*
 * Signs the sample template into a temporary folder, expecting status 0 and a larger file, and
 * expects -1 for a missing input.
 */
package net.ralmelia.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SignPDFTest {
	static final File TEMPLATE = new File("src/test/resources/xfa.pdf");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void signsPdf() {
		File out = new File(tmp.getRoot(), "signed.pdf");
		assertEquals("0", SignPDF.sign(TEMPLATE.getPath(), out.getPath()));
		// Only file growth is checked, not whether the signature is valid.
		assertTrue(out.length() > TEMPLATE.length());
	}

	@Test
	public void missingInfile() {
		assertEquals("-1", SignPDF.sign("missing.pdf", new File(tmp.getRoot(), "signed.pdf").getPath()));
	}
}
