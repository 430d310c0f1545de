/* Part of the native stand-ins: logs through android.util.Log, which the host shows. */
#include <jni.h>

static void logLine(JNIEnv *env, const char *tag, const char *line) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, tag), (*env)->NewStringUTF(env, line));
}

static jint logLoaded(JavaVM *vm, const char *tag) {
	JNIEnv *env;
	(*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6);
	logLine(env, tag, "loaded");
	return JNI_VERSION_1_6;
}
