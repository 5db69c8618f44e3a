/* A plain stand-in for the panel's native power-button library (libpwren.so): it watches the pin's sysfs value file, if there is one. */
#include <jni.h>
#include <fcntl.h>
#include <poll.h>
#include <unistd.h>

#define CLASS(m) Java_com_rensanex_a_is02_business_mcu_MCU_1pwren_##m

static int pin_fd = -1;

/* 0 when the pin's value file opened, else -1. */
JNIEXPORT jint JNICALL CLASS(setInterruptPin)(JNIEnv *env, jclass c, jstring pin)
{
    const char *p = (*env)->GetStringUTFChars(env, pin, NULL);
    pin_fd = open(p, O_RDONLY);
    (*env)->ReleaseStringUTFChars(env, pin, p);
    return pin_fd < 0 ? -1 : 0;
}

/* Blocks until the pin changes and returns its new value (0 or 1). With no pin nothing changes,
 * so it blocks for good. */
JNIEXPORT jint JNICALL CLASS(poll)(JNIEnv *env, jclass c)
{
    char v = '0';
    struct pollfd p = { pin_fd, POLLPRI | POLLERR, 0 };
    while (poll(&p, 1, -1) <= 0)
        ;
    lseek(pin_fd, 0, SEEK_SET);
    read(pin_fd, &v, 1);
    return v - '0';
}
