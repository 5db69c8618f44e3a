/* A plain stand-in for the panel's native Speex echo-cancellation library (libspeex.so): one echo state that keeps its frame size and rate, and passes the recorded samples through. */
#include <jni.h>

#define CLASS(m) Java_com_rensanex_general_audio_Speex_##m
#define SET_SAMPLING_RATE 24
#define GET_SAMPLING_RATE 25
#define GET_FRAME_SIZE 3

static int frame_size, sample_rate;

JNIEXPORT jstring JNICALL CLASS(getVersion)(JNIEnv *env, jclass c)
{
    return (*env)->NewStringUTF(env, "speex stand-in");
}

JNIEXPORT void JNICALL CLASS(speexEchoStateInit)(JNIEnv *env, jclass c, jint frame, jint filter, jint rate)
{
    frame_size = frame;
    sample_rate = rate;
}

/* out gets the first frame_size samples of rec, unchanged. */
JNIEXPORT void JNICALL CLASS(speexEchoCancellation)(JNIEnv *env, jclass c, jshortArray rec, jshortArray play, jshortArray out)
{
    jshort s[4096];
    jint n = frame_size;
    if (n > (*env)->GetArrayLength(env, rec)) n = (*env)->GetArrayLength(env, rec);
    if (n > (*env)->GetArrayLength(env, out)) n = (*env)->GetArrayLength(env, out);
    if (n > 4096) n = 4096;
    if (n <= 0) return;
    (*env)->GetShortArrayRegion(env, rec, 0, n, s);
    (*env)->SetShortArrayRegion(env, out, 0, n, s);
}

JNIEXPORT void JNICALL CLASS(speexEchoStateDestory)(JNIEnv *env, jclass c)
{
    frame_size = 0;
}

JNIEXPORT void JNICALL CLASS(speexEchoStateReset)(JNIEnv *env, jclass c)
{
}

/* 0 for a set, the value for a get, -1 for a request it doesn't know. */
JNIEXPORT jint JNICALL CLASS(speexEchoCtl)(JNIEnv *env, jclass c, jint what, jint value)
{
    switch (what) {
    case SET_SAMPLING_RATE: sample_rate = value; return 0;
    case GET_SAMPLING_RATE: return sample_rate;
    case GET_FRAME_SIZE: return frame_size;
    }
    return -1;
}
