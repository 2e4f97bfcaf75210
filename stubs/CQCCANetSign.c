/*
 * 替身（stand-in），不是 CA 的真实库：代替本地签名库 CQCCANetSign 和 USB 签名钥匙，
 * 只实现 cn.com.brivotia.netsign.agent.jni.WLPTJNINetSign 声明的五个 JNI 函数。
 * 钥匙里的证书从环境变量 NETSIGN_CERTS 指定的文本文件读取，一行一张证书的信息
 * （逗号分隔的 key=value）；没有该变量或文件即没有证书。
 * 签名只是数据和所选证书的十六进制摘要（FNV-1a），不是真正的密码学签名。
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static int selected = -1;

/* 返回证书个数；index 行的证书信息写入 line */
static int readCerts(int index, char *line, size_t size)
{
	const char *path = getenv("NETSIGN_CERTS");
	FILE *f = path ? fopen(path, "r") : NULL;
	char buf[4096];
	int count = 0;

	if (f == NULL)
		return 0;
	while (fgets(buf, sizeof buf, f)) {
		buf[strcspn(buf, "\r\n")] = '\0';
		if (count++ == index)
			snprintf(line, size, "%s", buf);
	}
	fclose(f);
	return count;
}

JNIEXPORT jint JNICALL Java_cn_com_brivotia_netsign_agent_jni_WLPTJNINetSign_GetCertCount(JNIEnv *env, jobject self)
{
	return readCerts(-1, NULL, 0);
}

JNIEXPORT jstring JNICALL Java_cn_com_brivotia_netsign_agent_jni_WLPTJNINetSign_GetCertInfo(JNIEnv *env, jobject self, jint index)
{
	char line[4096] = "";

	readCerts(index, line, sizeof line);
	return (*env)->NewStringUTF(env, line);
}

JNIEXPORT jint JNICALL Java_cn_com_brivotia_netsign_agent_jni_WLPTJNINetSign_SelectCert(JNIEnv *env, jobject self, jint index)
{
	if (index < 0 || index >= readCerts(-1, NULL, 0))
		return -1;
	selected = index;
	return 0;
}

JNIEXPORT jint JNICALL Java_cn_com_brivotia_netsign_agent_jni_WLPTJNINetSign_getCSPVersion(JNIEnv *env, jobject self)
{
	return 1;
}

JNIEXPORT jstring JNICALL Java_cn_com_brivotia_netsign_agent_jni_WLPTJNINetSign_signMsgS(JNIEnv *env, jobject self, jbyteArray data, jint len, jint version)
{
	char line[4096] = "", hex[17];
	unsigned long long h = 14695981039346656037ULL;
	jsize n = (*env)->GetArrayLength(env, data);
	jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
	int i;

	readCerts(selected, line, sizeof line);
	for (i = 0; line[i]; i++)
		h = (h ^ (unsigned char) line[i]) * 1099511628211ULL;
	for (i = 0; i < len && i < n; i++)
		h = (h ^ (unsigned char) bytes[i]) * 1099511628211ULL;
	(*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
	snprintf(hex, sizeof hex, "%016llx", h);
	return (*env)->NewStringUTF(env, hex);
}
