/* A plain stand-in for the panel's native WebRTC noise-suppression library (liblegacy_ns-lib.so): its suppressors keep their settings and pass the samples through. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define CLASS(m) Java_vip_inode_demo_webrtc_NoiseSuppressorUtils_##m

struct ns { int fs, mode; };

static jlong create(void)
{
    return (jlong) (intptr_t) calloc(1, sizeof(struct ns));
}

static jint init(jlong h, jint fs)
{
    if (h == 0 || h == -1) return -1;
    ((struct ns *) (intptr_t) h)->fs = fs;
    return 0;
}

static jint policy(jlong h, jint mode)
{
    if (h == 0 || h == -1 || mode < 0 || mode > 3) return -1;
    ((struct ns *) (intptr_t) h)->mode = mode;
    return 0;
}

static jint release(jlong h)
{
    if (h == 0 || h == -1) return -1;
    free((void *) (intptr_t) h);
    return 0;
}

/* The smaller of the two arrays' lengths in samples. */
static jint frame(JNIEnv *env, jarray in, jarray out)
{
    jint n = (*env)->GetArrayLength(env, in), m = (*env)->GetArrayLength(env, out);
    return n < m ? n : m;
}

JNIEXPORT jlong JNICALL CLASS(nsxCreate)(JNIEnv *env, jobject o) { return create(); }
JNIEXPORT jint JNICALL CLASS(nsxInit)(JNIEnv *env, jobject o, jlong h, jint fs) { return init(h, fs); }
JNIEXPORT jint JNICALL CLASS(nsxSetPolicy)(JNIEnv *env, jobject o, jlong h, jint mode) { return policy(h, mode); }
JNIEXPORT jint JNICALL CLASS(nsxFree)(JNIEnv *env, jobject o, jlong h) { return release(h); }

JNIEXPORT jint JNICALL CLASS(nsxProcess)(JNIEnv *env, jobject o, jlong h, jshortArray in, jint bands, jshortArray out)
{
    jshort s[4096];
    jint n = frame(env, in, out);
    if (h == 0 || h == -1) return -1;
    if (n > 4096) n = 4096;
    (*env)->GetShortArrayRegion(env, in, 0, n, s);
    (*env)->SetShortArrayRegion(env, out, 0, n, s);
    return 0;
}

JNIEXPORT jlong JNICALL CLASS(nsCreate)(JNIEnv *env, jobject o) { return create(); }
JNIEXPORT jint JNICALL CLASS(nsInit)(JNIEnv *env, jobject o, jlong h, jint fs) { return init(h, fs); }
JNIEXPORT jint JNICALL CLASS(nsSetPolicy)(JNIEnv *env, jobject o, jlong h, jint mode) { return policy(h, mode); }
JNIEXPORT jint JNICALL CLASS(nsFree)(JNIEnv *env, jobject o, jlong h) { return release(h); }

JNIEXPORT jint JNICALL CLASS(nsProcess)(JNIEnv *env, jobject o, jlong h, jfloatArray in, jint bands, jfloatArray out)
{
    jfloat s[4096];
    jint n = frame(env, in, out);
    if (h == 0 || h == -1) return -1;
    if (n > 4096) n = 4096;
    (*env)->GetFloatArrayRegion(env, in, 0, n, s);
    (*env)->SetFloatArrayRegion(env, out, 0, n, s);
    return 0;
}
