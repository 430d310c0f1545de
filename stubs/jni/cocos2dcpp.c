/* Stand-in for libcocos2dcpp, the engine and the game's native code: Main's natives log what the game receives. */
#include <stdio.h>
#include "log.h"

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	return logLoaded(vm, "cocos2dcpp");
}

JNIEXPORT void JNICALL Java_com_evleno_shqz_yyh_Main_payBack(JNIEnv *env, jclass cls, jstring code, jint state, jint payid) {
	char line[256];
	const char *c = (*env)->GetStringUTFChars(env, code, NULL);
	snprintf(line, sizeof line, "payBack %s %d %d", c, state, payid);
	(*env)->ReleaseStringUTFChars(env, code, c);
	logLine(env, "cocos2dcpp", line);
}

JNIEXPORT void JNICALL Java_com_evleno_shqz_yyh_Main_cocosGameExit(JNIEnv *env, jclass cls) {
	logLine(env, "cocos2dcpp", "cocosGameExit");
}
