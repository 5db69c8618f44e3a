/* A plain stand-in for the panel's native WebRTC gain-control library (liblegacy_agc-lib.so): its gain controls keep their settings and pass the samples through unchanged. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define CLASS(m) Java_vip_inode_demo_webrtc_AutomaticGainControlUtils_##m

struct agc { int min_level, max_level, mode, fs, target, gain, limiter; };

#define AGC(h) ((struct agc *) (intptr_t) (h))
#define VALID(h) ((h) != 0 && (h) != -1)

JNIEXPORT jlong JNICALL CLASS(agcCreate)(JNIEnv *env, jobject o)
{
    return (jlong) (intptr_t) calloc(1, sizeof(struct agc));
}

JNIEXPORT jint JNICALL CLASS(agcInit)(JNIEnv *env, jobject o, jlong h, jint min, jint max, jint mode, jint fs)
{
    if (!VALID(h) || min > max || mode < 0 || mode > 3) return -1;
    *AGC(h) = (struct agc) { min, max, mode, fs };
    return 0;
}

JNIEXPORT jint JNICALL CLASS(agcSetConfig)(JNIEnv *env, jobject o, jlong h, jshort target, jshort gain, jboolean limiter)
{
    if (!VALID(h)) return -1;
    AGC(h)->target = target;
    AGC(h)->gain = gain;
    AGC(h)->limiter = limiter;
    return 0;
}

/* out gets the first samples of in, unchanged. */
JNIEXPORT jint JNICALL CLASS(agcProcess)(JNIEnv *env, jobject o, jlong h, jshortArray in, jint bands, jint samples,
        jshortArray out, jint in_level, jint out_level, jint echo, jboolean warning)
{
    jshort s[4096];
    if (!VALID(h) || samples < 0 || samples > 4096 || samples > (*env)->GetArrayLength(env, in)
            || samples > (*env)->GetArrayLength(env, out)) return -1;
    (*env)->GetShortArrayRegion(env, in, 0, samples, s);
    (*env)->SetShortArrayRegion(env, out, 0, samples, s);
    return 0;
}

JNIEXPORT jint JNICALL CLASS(agcFree)(JNIEnv *env, jobject o, jlong h)
{
    if (!VALID(h)) return -1;
    free(AGC(h));
    return 0;
}

JNIEXPORT jint JNICALL CLASS(agcVirtualMic)(JNIEnv *env, jobject o, jlong h, jshortArray mic, jint bands, jint samples,
        jint level_in, jint level_out)
{
    return VALID(h) ? 0 : -1;
}

JNIEXPORT jint JNICALL CLASS(agcAddFarend)(JNIEnv *env, jobject o, jlong h, jshortArray far, jint samples)
{
    return VALID(h) ? 0 : -1;
}

JNIEXPORT jint JNICALL CLASS(agcAddMic)(JNIEnv *env, jobject o, jlong h, jshortArray mic, jint bands, jint samples)
{
    return VALID(h) ? 0 : -1;
}
