/* A plain stand-in for the panel's native echo-cancellation library (libmyspeechenhancement.so): it starts and leaves the mic samples as they are. */
#include <jni.h>

#define CLASS(m) Java_com_rensanex_general_audio_Speechenhancement_##m

/* 0: started. */
JNIEXPORT jint JNICALL CLASS(Start)(JNIEnv *env, jobject o, jint training, jint channel, jint rate, jint bits, jstring dev)
{
    return 0;
}

/* The result stays in mic, unchanged. */
JNIEXPORT jint JNICALL CLASS(ProcessData)(JNIEnv *env, jobject o, jshortArray mic, jshortArray ref)
{
    return 0;
}

JNIEXPORT void JNICALL CLASS(Stop)(JNIEnv *env, jobject o)
{
}
