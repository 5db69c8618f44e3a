/* A plain stand-in for the panel's native I2C library (libi2c.so): the MCU link over /dev/i2c-N and its interrupt pin, through plain file calls. */
#include <jni.h>
#include <fcntl.h>
#include <poll.h>
#include <unistd.h>
#include <sys/ioctl.h>
#include <linux/i2c-dev.h>

#define CLASS(m) Java_com_rensanex_general_hardware_i2c_I2CDevice_##m

static int open_path(JNIEnv *env, jstring path, int flags)
{
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(p, flags);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return fd;
}

/* The device's fd, or -1 when it can't be opened (no such bus here). */
JNIEXPORT jint JNICALL CLASS(open)(JNIEnv *env, jclass c, jstring name)
{
    return open_path(env, name, O_RDWR);
}

/* Selects the slave address (only an i2c-dev node takes it) and reads: the count read, or -1. */
JNIEXPORT jint JNICALL CLASS(read)(JNIEnv *env, jclass c, jint fd, jbyte addr, jbyteArray buf, jint len)
{
    jbyte b[256];
    if (len < 0) return -1;
    if (len > (jint) sizeof b) len = sizeof b;
    if (len > (*env)->GetArrayLength(env, buf)) len = (*env)->GetArrayLength(env, buf);
    ioctl(fd, I2C_SLAVE, addr & 0x7f);
    int n = read(fd, b, len);
    if (n > 0) (*env)->SetByteArrayRegion(env, buf, 0, n, b);
    return n;
}

/* 0 when all len bytes went out, else -1. */
JNIEXPORT jint JNICALL CLASS(write)(JNIEnv *env, jclass c, jint fd, jbyte addr, jbyteArray buf, jint len)
{
    jbyte b[256];
    if (len < 0 || len > (jint) sizeof b || len > (*env)->GetArrayLength(env, buf)) return -1;
    (*env)->GetByteArrayRegion(env, buf, 0, len, b);
    ioctl(fd, I2C_SLAVE, addr & 0x7f);
    return write(fd, b, len) == len ? 0 : -1;
}

JNIEXPORT jint JNICALL CLASS(close)(JNIEnv *env, jclass c, jint fd)
{
    return close(fd);
}

/* The pin's sysfs value file, opened for poll, or -1 when there is no such pin. */
JNIEXPORT jint JNICALL CLASS(setInterruptPin)(JNIEnv *env, jclass c, jstring name)
{
    return open_path(env, name, O_RDONLY);
}

/* Waits up to a second for an edge on the pin: 0 on an edge, -1 on none (always, with no pin). */
JNIEXPORT jint JNICALL CLASS(poll)(JNIEnv *env, jclass c, jint fd)
{
    char v[8];
    struct pollfd p = { fd, POLLPRI | POLLERR, 0 };
    if (poll(&p, 1, 1000) <= 0) return -1;
    lseek(fd, 0, SEEK_SET);
    read(fd, v, sizeof v);
    return 0;
}

JNIEXPORT jint JNICALL CLASS(releaseInterruptPin)(JNIEnv *env, jclass c, jint fd)
{
    return fd < 0 ? -1 : close(fd);
}
