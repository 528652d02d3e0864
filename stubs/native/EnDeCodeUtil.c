/* Stand-in for libEnDeCodeUtil (com.dalbelia.endelib.jni.v1.EnDeCode); see endecode_common.h. */
#include "endecode_common.h"

/* The real library hands out RSA keys and a salt (types 1, 2, 3). The stand-in holds no keys. */
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v1_EnDeCode_getDbMm(JNIEnv *env, jobject self, jobject ctx, jint type) { return (*env)->NewStringUTF(env, ""); }
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v1_EnDeCode_enCode(JNIEnv *env, jobject self, jstring s) { return en_code(env, s); }
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v1_EnDeCode_deCode(JNIEnv *env, jobject self, jstring s) { return de_code(env, s); }
