/*
 * Stand-in for the native library distjni (not to be had), which TripPlacesDbHelper loads when
 * the class is first used. The app's code declares no native method of it, so the library only
 * loads. Built at build time with gcc into target/native, on the tests' java.library.path.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
