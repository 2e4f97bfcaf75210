/*
 * 替身（stand-in），不是 CA 的真实库：代替 PDF 签章库 YNCAPDF，不做真正的签章。
 * 把 infile 复制到 outfile，末尾加一行 PDF 注释标记已签，返回 0；
 * infile 读不了返回 -1，outfile 写不了返回 -2。
 */
#include <stdio.h>

long long SIGNPDF(const char *infile, const char *outfile)
{
	FILE *in = fopen(infile, "rb"), *out;
	char buf[8192];
	size_t n;

	if (in == NULL)
		return -1;
	out = fopen(outfile, "wb");
	if (out == NULL) {
		fclose(in);
		return -2;
	}
	while ((n = fread(buf, 1, sizeof buf, in)) > 0)
		fwrite(buf, 1, n, out);
	fputs("\n%signed by the YNCAPDF stand-in\n", out);
	fclose(in);
	fclose(out);
	return 0;
}
