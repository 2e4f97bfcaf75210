/*
 * Checks certificate count, names, registration numbers and signatures against the two configured
 * certificates.
 */
package cn.com.brivotia.netsign.agent.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/**
 * 证书来自 stubs/certs.txt（签名钥匙替身，见 pom.xml 的 NETSIGN_CERTS）
 */
public class YNCAHelperTest {
	@Test
	public void countsAndListsCertificates() {
		assertEquals(2, YNCAHelper.getCACount());
		assertEquals("昆明示例科技有限公司@云南示例贸易有限公司", YNCAHelper.getCAList());
	}

	@Test
	public void readsRegistrationNumber() {
		assertEquals("10115301000087654321", YNCAHelper.getCADjxh(1));
		// Index 2 is past the last certificate, so an empty string is expected rather than an
		// exception.
		assertEquals("", YNCAHelper.getCADjxh(2));
	}

	@Test
	public void signsWithTheChosenCertificate() {
		String signature = YNCAHelper.signText("text", 0);
		assertFalse(signature.isEmpty());
		// The same text and index must give the same signature, while other text or another
		// certificate changes it.
		assertEquals(signature, YNCAHelper.signText("text", 0));
		assertNotEquals(signature, YNCAHelper.signText("other", 0));
		assertNotEquals(signature, YNCAHelper.signText("text", 1));
		assertEquals("", YNCAHelper.signText("text", 2));
	}
}
