/* Stand-in for libEnDeCodeUtilV2 (com.dalbelia.endelib.jni.v2.EnDeCodeV2); see endecode_common.h. */
#include "endecode_common.h"

JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v2_EnDeCodeV2_enCode(JNIEnv *env, jobject self, jobject ctx, jstring s) { return en_code(env, s); }
JNIEXPORT jstring JNICALL Java_com_dalbelia_endelib_jni_v2_EnDeCodeV2_deCode(JNIEnv *env, jobject self, jobject ctx, jstring s) { return de_code(env, s); }
