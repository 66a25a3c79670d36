/*
 * Stand-in for the app's JNI library "native-lib" (not in the source tree), loaded by
 * com.beldenor.library2.data.util.CipherImpl. It gives getStringKey a key derived from the
 * application it is handed (its package name), so tokens stored on one install read back on it.
 * It holds no key of the original library.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_com_beldenor_library2_data_util_CipherImpl_getStringKey(JNIEnv *env, jobject thiz, jobject app) {
    jclass cls = (*env)->GetObjectClass(env, app);
    jmethodID getPackageName = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, app, getPackageName);
    if ((*env)->ExceptionCheck(env) || name == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    char key[512];
    snprintf(key, sizeof key, "%s#native-lib", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return (*env)->NewStringUTF(env, key);
}
