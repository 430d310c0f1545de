/* Stand-in for libmegjb, the China Mobile billing SDK's native part: logs that it is loaded, nothing more. */
#include "log.h"

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	return logLoaded(vm, "megjb");
}
