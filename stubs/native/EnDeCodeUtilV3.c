/* Stand-in for libEnDeCodeUtilV3 (com.dalbelia.endelib.jni.v3.EnDeCodeV3); see endecode_common.h. */
#include "endecode_common.h"

JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v3_EnDeCodeV3_enCode(JNIEnv *env, jobject self, jobject ctx, jstring s) { return en_code(env, s); }
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v3_EnDeCodeV3_deCode(JNIEnv *env, jobject self, jobject ctx, jstring s) { return de_code(env, s); }
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v3_EnDeCodeV3_enSign(JNIEnv *env, jobject self, jobject ctx, jstring s) { return md5_hex(env, s); }
/* An MD5 signature cannot be undone: deSign gives the signature a verifier compares against. */
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v3_EnDeCodeV3_deSign(JNIEnv *env, jobject self, jobject ctx, jstring s) { return md5_hex(env, s); }
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v3_EnDeCodeV3_md5(JNIEnv *env, jobject self, jstring s) { return md5_hex(env, s); }
