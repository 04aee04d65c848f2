/*
 * Java side of a native query client, loaded from QryClientJni. The native methods run queries,
 * append text output to StringBuffers the caller supplies, and return int codes. Results delivered
 * through the static callbackQry go to a single listener shared by the whole process.
 */
package com.pelnono.query;

public class WhQryClient {
    static {
        // Runs when the class is first initialized. If the library cannot be found,
        // UnsatisfiedLinkError is thrown then, before any method can be used.
        System.loadLibrary("QryClientJni");
    }
    
    public native boolean initialize();
    public native void terminate();
    public native boolean setConnect(String pIp);
    public native int qryResSync(int qryType, int qryFlag, String deptId, String qryFilter, int nLimit, StringBuffer result);
    public native int qryUserAppModules(String userAlias, String appId, int nLimit, StringBuffer result);
    public native int qryAppUnprocUser(String userAlias, String appId, String deptId, String qryFilter, int nLimit, StringBuffer result);
    public native int qryExchangeRoute(String deptId, String qryFilter, String userAlias, String appId, int nLimit, StringBuffer result);
    public native int qryDomainRelation(String qryFilter, String domainId, String userAlias, int nLimit, StringBuffer result);
    public native int qryDeptPage(String deptId, String qryFilter, int pageIndex, int pageSize, int nLimit, StringBuffer result, StringBuffer total);
    public native int qryUserExchange(String deptId, String appId, int nLimit, StringBuffer result);
    public native int qryOrgExchange(String deptId, String appId, int nLimit, StringBuffer result);
    public native int qryAppExchange(String deptId, String appId, int nLimit, StringBuffer result);
    public native int qrySealInfo(String param1, String param2, int nLimit, StringBuffer result);
    /**
     * One static listener serves all instances, and each call to setQryInterface replaces the
     * previous one.
     */
    private static QryInterface qryInter = null;
    public static void setQryInterface(QryInterface qryInterface)
    {
        qryInter = qryInterface;
    }
    /**
     * Being static, it needs no client instance. Its arguments pass unchanged to qryCB.
     */
    public static void callbackQry(
        int code,/*错误码*/
        int nQryType,/*查询类型*/
        int nTag,/*回调标志*/
        String pComponent,/*查询组件*/
        int nIndex,/*第几页查询结果*/
        String strResult /*查询结果字符串*/)
    {
        // With no listener set by setQryInterface, results are dropped without notice.
        if(qryInter != null)
        {
            qryInter.qryCB(code, nQryType, nTag, pComponent, nIndex, strResult);
        }
    }
}
