/* Stand-in for the native query client library QryClientJni and its server, which can't be had here.
 * No socket is opened: the file named by QRY_DATA plays the server, a record a line, method|key|...|text. */
#include <arpa/inet.h>
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_pelnono_query_WhQryClient_##name
#define KEYS(...) (jstring[]) {__VA_ARGS__, NULL}

static int initialized, connected, tag;

/* Appends the page of texts of method's records with keys that contain filter; calls callbackQry. */
static jint query(JNIEnv *env, jobject self, jint type, const char *method, jstring *keys, jstring filter,
    jint page, jint size, jint limit, jobject result, jobject total)
{
    char *prefix, *text, *line = NULL, count[16];
    size_t prefixLen, textLen, lineCap = 0;
    FILE *out = open_memstream(&prefix, &prefixLen), *data = connected ? fopen(getenv("QRY_DATA"), "r") : NULL;
    for (fprintf(out, "%s|", method); *keys; keys++)
    {
        const char *key = (*env)->GetStringUTFChars(env, *keys, NULL);
        fprintf(out, "%s|", key);
        (*env)->ReleaseStringUTFChars(env, *keys, key);
    }
    fclose(out);
    const char *find = filter ? (*env)->GetStringUTFChars(env, filter, NULL) : "";
    jint code = data ? 0 : -1, found = 0, sent = 0;
    out = open_memstream(&text, &textLen);
    while (data && getline(&line, &lineCap, data) > 0)
    {
        line[strcspn(line, "\n")] = 0;
        if (!strncmp(line, prefix, prefixLen) && strstr(line + prefixLen, find)
            && ++found > (page - 1) * size && found <= page * size && sent++ < limit)
        {
            fprintf(out, "%s\n", line + prefixLen);
        }
    }
    fclose(out);
    if (filter)
    {
        (*env)->ReleaseStringUTFChars(env, filter, find);
    }
    jmethodID append = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, result), "append",
        "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
    jstring str = (*env)->NewStringUTF(env, text);
    (*env)->CallObjectMethod(env, result, append, str);
    if (data)
    {
        fclose(data);
        snprintf(count, sizeof count, "%d", found);
        if (total)
        {
            (*env)->CallObjectMethod(env, total, append, (*env)->NewStringUTF(env, count));
        }
    }
    jclass client = (*env)->GetObjectClass(env, self);
    (*env)->CallStaticVoidMethod(env, client, (*env)->GetStaticMethodID(env, client, "callbackQry",
        "(IIILjava/lang/String;ILjava/lang/String;)V"), code, type, ++tag, (*env)->NewStringUTF(env, method), page, str);
    free(prefix);
    free(text);
    free(line);
    return code;
}

NATIVE(jboolean, initialize)(JNIEnv *env, jobject self)
{
    FILE *data = fopen(getenv("QRY_DATA") ?: "", "r");
    tag = 0;
    return (initialized = data && !fclose(data));
}

NATIVE(void, terminate)(JNIEnv *env, jobject self)
{
    initialized = connected = 0;
}

NATIVE(jboolean, setConnect)(JNIEnv *env, jobject self, jstring pIp)
{
    struct in_addr addr;
    const char *ip = (*env)->GetStringUTFChars(env, pIp, NULL);
    connected = initialized && inet_pton(AF_INET, ip, &addr) == 1;
    (*env)->ReleaseStringUTFChars(env, pIp, ip);
    return connected;
}

NATIVE(jint, qryResSync)(JNIEnv *env, jobject self, jint qryType, jint qryFlag, jstring deptId, jstring qryFilter,
    jint nLimit, jobject result)
{
    char head[32];
    snprintf(head, sizeof head, "%#x|%d", (unsigned) qryType, qryFlag);
    jstring keys[] = {(*env)->NewStringUTF(env, head), deptId, NULL};
    return query(env, self, qryType, "qryResSync", keys, qryFilter, 1, nLimit, nLimit, result, NULL);
}

NATIVE(jint, qryDeptPage)(JNIEnv *env, jobject self, jstring deptId, jstring qryFilter, jint pageIndex,
    jint pageSize, jint nLimit, jobject result, jobject total)
{
    return query(env, self, 0, "qryDeptPage", KEYS(deptId), qryFilter, pageIndex, pageSize, nLimit, result, total);
}

/* A method with these filter, keys and parameters, then nLimit and result. */
#define QUERY(name, filter, keys, ...) NATIVE(jint, name)(JNIEnv *env, jobject self, __VA_ARGS__, jint nLimit, \
    jobject result) \
{ \
    return query(env, self, 0, #name, keys, filter, 1, nLimit, nLimit, result, NULL); \
}
QUERY(qryUserAppModules, NULL, KEYS(userAlias, appId), jstring userAlias, jstring appId)
QUERY(qryAppUnprocUser, qryFilter, KEYS(userAlias, appId, deptId), jstring userAlias, jstring appId, jstring deptId, jstring qryFilter)
QUERY(qryExchangeRoute, qryFilter, KEYS(deptId, userAlias, appId), jstring deptId, jstring qryFilter, jstring userAlias, jstring appId)
QUERY(qryDomainRelation, qryFilter, KEYS(domainId, userAlias), jstring qryFilter, jstring domainId, jstring userAlias)
QUERY(qryUserExchange, NULL, KEYS(deptId, appId), jstring deptId, jstring appId)
QUERY(qryOrgExchange, NULL, KEYS(deptId, appId), jstring deptId, jstring appId)
QUERY(qryAppExchange, NULL, KEYS(deptId, appId), jstring deptId, jstring appId)
QUERY(qrySealInfo, NULL, KEYS(param1, param2), jstring param1, jstring param2)
