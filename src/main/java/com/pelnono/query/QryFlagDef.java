/*
 * Query-depth flags: zero asks for the node, one a level down, two recursion.
 */
package com.pelnono.query;

public class QryFlagDef
{
    public static final int QRY_FLAG_BASE       =  0x00000000;    /*!< 属性请求 */
    public static final int QRY_FLAG_ONELEVEL   =  0x00000001;    /*!< 下一级属性请求 */
    public static final int QRY_FLAG_SUBTREE    =  0x00000002;    /*!< 递归请求 */
}
