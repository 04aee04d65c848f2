package com.pelnono.query;

/**
 * Receives paged results; nTag ties each result back to the request it answers.
 */
public interface QryInterface {
    //查询结果的回调
    //iRet 错误码
    //nQryType 查询类型
    //nTag 请求流水号
    //pComponent 请求组件
    //nIndex 第几页查询结果
    //strResult 查询结果
    public abstract void qryCB(
        int iRet,
        int nQryType,
        int nTag,
        String pComponent,
        int nIndex,
        String strResult);     
}
