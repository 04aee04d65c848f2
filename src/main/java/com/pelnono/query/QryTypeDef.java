/*
 * Query identifiers split one int in two: the low 24 bits, covered by QRY_MASK, hold a module type
 * with one bit per type, and the high 8 bits, covered by QRY_CMD_MASK, hold a command. Command
 * values repeat from one type to the next, so a command value means something only when read
 * together with its type bits.
 */
package com.pelnono.query;

public class QryTypeDef
{
    public static final int QRY_MASK    = 0x00FFFFFF;   /*!< 类型掩码 */
    public static final int QRY_BASIC   = 0x00000001;   /*!< 基础信息模块 */
    public static final int QRY_BSAR    = 0x00000002;   /*!< 簿册主数据模块 */
    public static final int QRY_ASAR    = 0x00000004;   /*!< 保表主数据模块 */
    public static final int QRY_NTAR    = 0x00000008;   /*!< 通告主数据模块 */
    public static final int QRY_SVCCTG  = 0x00000010;   /*!< 业务分类模块 */

    public static final int QRY_APP      = 0x00000020;

    public static final int QRY_DETAIL   = 0x00000100;

    public static final int QRY_GROUP    = 0x00000200;
    
    public static final int QRY_DEV     = 0x00001000;
    public static final int QRY_GROUPINFO = 0x00002000;
    public static final int QRY_SITE = 0x4000;
    
    /**
     * This value is negative as a Java int, so extract the command byte with >>> rather than >>.
     * For example, 0x02000000 >>> 24 gives 2.
     */
    public static final int QRY_CMD_MASK     =  0xFF000000;      /*!< 命令掩码 */

	public static final int QRY_CMD_APP_AUTH = 0x01000000;
	public static final int QRY_CMD_APP_ROLE = 0x02000000;
	public static final int QRY_CMD_APP_MODULE = 0x04000000;
    
    /**
     * The same bits are reused per type: 0x01000000 means auth under QRY_APP but org under
     * QRY_DETAIL.
     */
    public static final int QRY_CMD_DETAIL_ORG = 0x01000000;
    public static final int QRY_CMD_DETAIL_USER = 0x02000000;
    public static final int QRY_CMD_DETAIL_DEPT = 0x04000000;
    public static final int QRY_CMD_DETAIL_USERORG = 0x08000000;

    public static final int QRY_CMD_GROUP_APP = 0x01000000;
    public static final int QRY_CMD_GROUP_USER = 0x02000000;
    public static final int QRY_CMD_GROUP_USEREX = 0x04000000;
    

    public static final int QRY_CMD_DEV_NRCS = 0x01000000;
    public static final int QRY_CMD_DEV_CLIENT =  0x02000000;
    public static final int QRY_CMD_DEV_SERVER = 0x04000000;
    
	public static final int QRY_CMD_GROUPINFO_ORG = 0x01000000;
	public static final int QRY_CMD_GROUPINFO_USER = 0x02000000;
	
	public static final int QRY_CMD_SITE_SITE = 0x01000000;
	public static final int QRY_CMD_SITE_DEPT = 0x02000000;
}
