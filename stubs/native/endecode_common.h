/*
 * Stand-in for the app's native request crypto (shared part of the JNI stand-ins
 * libEnDeCodeUtilV3, libEnDeCodeUtilV2 and libEnDeCodeUtil). The real libraries are not in the
 * repo. This one is its own plain, keyless scheme, mirrored by the stand-in server
 * (stubs/server/java/.../StandinCrypto.java):
 *   enCode(s) = Base64 (standard alphabet, padded) of the UTF-8 bytes of s in reverse order;
 *   deCode    = the inverse (null when the input is not such a string);
 *   enSign(s) = md5(s) as 32 lowercase hex digits; md5(s) the same.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* ---- UTF-8 bytes <-> java.lang.String (through String.getBytes / new String, so that
 *      characters outside the BMP survive, which modified UTF-8 would not) ---- */
static unsigned char *to_utf8(JNIEnv *env, jstring s, jsize *len) {
    jclass cls = (*env)->GetObjectClass(env, s);
    jmethodID getBytes = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray arr = (jbyteArray) (*env)->CallObjectMethod(env, s, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
    if (arr == NULL) return NULL;
    *len = (*env)->GetArrayLength(env, arr);
    unsigned char *buf = malloc(*len + 1);
    (*env)->GetByteArrayRegion(env, arr, 0, *len, (jbyte *) buf);
    buf[*len] = 0;
    return buf;
}

static jstring from_utf8(JNIEnv *env, const unsigned char *buf, jsize len) {
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    jbyteArray arr = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, arr, 0, len, (const jbyte *) buf);
    return (jstring) (*env)->NewObject(env, cls, ctor, arr, (*env)->NewStringUTF(env, "UTF-8"));
}

/* ---- the encoding ---- */
static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static jstring en_code(JNIEnv *env, jstring str) {
    if (str == NULL) return NULL;
    jsize n;
    unsigned char *in = to_utf8(env, str, &n);
    if (in == NULL) return NULL;
    for (jsize i = 0; i < n / 2; i++) { unsigned char t = in[i]; in[i] = in[n - 1 - i]; in[n - 1 - i] = t; }
    char *out = malloc(4 * ((n + 2) / 3) + 1);
    jsize o = 0;
    for (jsize i = 0; i < n; i += 3) {
        uint32_t v = in[i] << 16 | (i + 1 < n ? in[i + 1] << 8 : 0) | (i + 2 < n ? in[i + 2] : 0);
        out[o++] = B64[v >> 18 & 63];
        out[o++] = B64[v >> 12 & 63];
        out[o++] = i + 1 < n ? B64[v >> 6 & 63] : '=';
        out[o++] = i + 2 < n ? B64[v & 63] : '=';
    }
    out[o] = 0;
    jstring r = (*env)->NewStringUTF(env, out);
    free(in);
    free(out);
    return r;
}

static int b64_value(unsigned char c) {
    const char *p = c ? strchr(B64, c) : NULL;
    return p ? (int) (p - B64) : -1;
}

static jstring de_code(JNIEnv *env, jstring str) {
    if (str == NULL) return NULL;
    jsize n;
    unsigned char *in = to_utf8(env, str, &n);
    if (in == NULL) return NULL;
    if (n % 4 != 0) { free(in); return NULL; }
    unsigned char *out = malloc(n / 4 * 3 + 1);
    jsize o = 0;
    for (jsize i = 0; i < n; i += 4) {
        int a = b64_value(in[i]), b = b64_value(in[i + 1]);
        int c = in[i + 2] == '=' && i + 4 == n ? 0 : b64_value(in[i + 2]);
        int d = in[i + 3] == '=' && i + 4 == n ? 0 : b64_value(in[i + 3]);
        if (a < 0 || b < 0 || c < 0 || d < 0) { free(in); free(out); return NULL; }
        uint32_t v = (uint32_t) a << 18 | b << 12 | c << 6 | d;
        out[o++] = v >> 16 & 255;
        if (in[i + 2] != '=') out[o++] = v >> 8 & 255;
        if (in[i + 3] != '=') out[o++] = v & 255;
    }
    for (jsize i = 0; i < o / 2; i++) { unsigned char t = out[i]; out[i] = out[o - 1 - i]; out[o - 1 - i] = t; }
    jstring r = from_utf8(env, out, o);
    free(in);
    free(out);
    return r;
}

/* ---- MD5 (RFC 1321) ---- */
#define ROTL(x, c) (((x) << (c)) | ((x) >> (32 - (c))))

static void md5_digest(const unsigned char *msg, size_t len, unsigned char digest[16]) {
    static const uint32_t K[64] = {
        0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
        0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
        0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
        0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
        0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
        0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
        0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
        0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391};
    static const int R[64] = {7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22,
                              5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20,
                              4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23,
                              6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21};
    uint32_t h[4] = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
    size_t total = ((len + 8) / 64 + 1) * 64;
    unsigned char *m = calloc(total, 1);
    memcpy(m, msg, len);
    m[len] = 0x80;
    uint64_t bits = (uint64_t) len * 8;
    for (int i = 0; i < 8; i++) m[total - 8 + i] = bits >> (8 * i) & 255;
    for (size_t off = 0; off < total; off += 64) {
        uint32_t w[16];
        for (int i = 0; i < 16; i++)
            w[i] = m[off + 4 * i] | m[off + 4 * i + 1] << 8 | m[off + 4 * i + 2] << 16 | (uint32_t) m[off + 4 * i + 3] << 24;
        uint32_t a = h[0], b = h[1], c = h[2], d = h[3];
        for (int i = 0; i < 64; i++) {
            uint32_t f;
            int g;
            if (i < 16) { f = (b & c) | (~b & d); g = i; }
            else if (i < 32) { f = (d & b) | (~d & c); g = (5 * i + 1) % 16; }
            else if (i < 48) { f = b ^ c ^ d; g = (3 * i + 5) % 16; }
            else { f = c ^ (b | ~d); g = (7 * i) % 16; }
            uint32_t t = d;
            d = c;
            c = b;
            b = b + ROTL(a + f + K[i] + w[g], R[i]);
            a = t;
        }
        h[0] += a; h[1] += b; h[2] += c; h[3] += d;
    }
    free(m);
    for (int i = 0; i < 16; i++) digest[i] = h[i / 4] >> (8 * (i % 4)) & 255;
}

static jstring md5_hex(JNIEnv *env, jstring str) {
    if (str == NULL) return NULL;
    jsize n;
    unsigned char *in = to_utf8(env, str, &n);
    if (in == NULL) return NULL;
    unsigned char d[16];
    char hex[33];
    md5_digest(in, n, d);
    for (int i = 0; i < 16; i++) { hex[2 * i] = "0123456789abcdef"[d[i] >> 4]; hex[2 * i + 1] = "0123456789abcdef"[d[i] & 15]; }
    hex[32] = 0;
    free(in);
    return (*env)->NewStringUTF(env, hex);
}
