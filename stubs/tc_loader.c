/*
 * Stand-in for the native bridge (the tc_loader DLL). The real bridge is a Windows DLL in front
 * of the TWAIN source manager, DirectShow and the devices, none of which this machine has. This
 * one implements only the two native methods that the engines call, and answers the sources that
 * its user set up, read at each call from a Java system property:
 *   twain.sources       the TWAIN data sources listed by com.branono.core.BranoNo
 *   directshow.sources  the capture devices listed by com.melnetix.directshow.DirectShowConnect
 * Names are separated by ';'. A property that is not set, or empty, gives an empty list.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o libtc_loader.so tc_loader.c
 */
#include <jni.h>

static jobjectArray sources(JNIEnv *env, const char *key)
{
	jclass string = (*env)->FindClass(env, "java/lang/String");
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
			"(Ljava/lang/String;)Ljava/lang/String;");
	jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
			(*env)->NewStringUTF(env, key));
	if (value == NULL || (*env)->GetStringLength(env, value) == 0) {
		return (*env)->NewObjectArray(env, 0, string, NULL);
	}
	jmethodID split = (*env)->GetMethodID(env, string, "split",
			"(Ljava/lang/String;)[Ljava/lang/String;");
	return (jobjectArray) (*env)->CallObjectMethod(env, value, split,
			(*env)->NewStringUTF(env, ";"));
}

JNIEXPORT jobjectArray JNICALL Java_com_branono_core_BranoNo_getAvailableSources(JNIEnv *env, jobject self)
{
	return sources(env, "twain.sources");
}

JNIEXPORT jobjectArray JNICALL Java_com_melnetix_directshow_DirectShowConnect_getAvailableSources(JNIEnv *env, jobject self)
{
	return sources(env, "directshow.sources");
}
