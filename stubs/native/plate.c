/*
 * Stand-in for the native plate-recognition engine ("AndroidPlate") behind
 * com.minovel.plate.PlateAPI. The real engine can't be had. This library only lets the app's code
 * run: its licence check stays in force, so ETInitPlateKernal always refuses, and recognition
 * returns nothing. No key is made or accepted.
 *
 * Refusal codes (ETInitPlateKernal, RecognizePlateNV21, SavePlateImg):
 *   -1  the licence file cannot be read (missing or empty path, or the file is absent)
 *   -2  the licence file was read but is not accepted (this stand-in accepts no licence)
 *   -3  the engine is not initialised (recognition or saving before a successful init)
 */
#include <jni.h>
#include <stdio.h>

#define PLATE_ERR_LICENSE_UNREADABLE (-1)
#define PLATE_ERR_LICENSE_REFUSED    (-2)
#define PLATE_ERR_NOT_INITIALISED    (-3)

/* The region of interest last set by the app: left, top, right, bottom, frame width, height. */
static int roi[6];
static int roi_set = 0;

JNIEXPORT jint JNICALL
Java_com_minovel_plate_PlateAPI_ETInitPlateKernal(JNIEnv *env, jobject self, jstring employeeid,
        jstring licensefile, jstring cfgfile, jint camertype, jint intelevel, jobject tm, jobject ctx)
{
    const char *path;
    FILE *f;
    int c;

    if (licensefile == NULL) {
        return PLATE_ERR_LICENSE_UNREADABLE;
    }
    path = (*env)->GetStringUTFChars(env, licensefile, NULL);
    if (path == NULL) {
        return PLATE_ERR_LICENSE_UNREADABLE;
    }
    f = path[0] != '\0' ? fopen(path, "rb") : NULL;
    (*env)->ReleaseStringUTFChars(env, licensefile, path);
    if (f == NULL) {
        return PLATE_ERR_LICENSE_UNREADABLE;
    }
    c = fgetc(f);
    fclose(f);
    if (c == EOF) {
        return PLATE_ERR_LICENSE_UNREADABLE;
    }
    /* A readable licence is still refused: this stand-in has no engine to license. */
    return PLATE_ERR_LICENSE_REFUSED;
}

JNIEXPORT void JNICALL
Java_com_minovel_plate_PlateAPI_ETUnInitPlateKernal(JNIEnv *env, jobject self)
{
    roi_set = 0;
}

JNIEXPORT void JNICALL
Java_com_minovel_plate_PlateAPI_ETSetPlateROI(JNIEnv *env, jobject self, jintArray plateRoi,
        jint w, jint h)
{
    jint values[4];

    if (plateRoi == NULL || (*env)->GetArrayLength(env, plateRoi) < 4) {
        roi_set = 0;
        return;
    }
    (*env)->GetIntArrayRegion(env, plateRoi, 0, 4, values);
    roi[0] = values[0];
    roi[1] = values[1];
    roi[2] = values[2];
    roi[3] = values[3];
    roi[4] = w;
    roi[5] = h;
    roi_set = 1;
}

/* Init never succeeds, so there is never an engine to recognise with. */
JNIEXPORT jint JNICALL
Java_com_minovel_plate_PlateAPI_RecognizePlateNV21(JNIEnv *env, jobject self, jbyteArray nv21data,
        jint format, jint w, jint h, jcharArray result, jint resultsize, jintArray plateOut)
{
    return PLATE_ERR_NOT_INITIALISED;
}

/* Nothing was recognised, so every result field is empty. */
JNIEXPORT jstring JNICALL
Java_com_minovel_plate_PlateAPI_GetRecogResult(JNIEnv *env, jobject self, jint type)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL
Java_com_minovel_plate_PlateAPI_SavePlateImg(JNIEnv *env, jobject self, jstring strFilePath,
        jint type)
{
    return PLATE_ERR_NOT_INITIALISED;
}

/* No recognition has ended, so there is no end time. */
JNIEXPORT jstring JNICALL
Java_com_minovel_plate_PlateAPI_GetEndTime(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, "");
}
