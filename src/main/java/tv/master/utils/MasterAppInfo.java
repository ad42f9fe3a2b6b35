/*
 * Plain holder of basic app and device details in public mutable fields, with no behaviour.
 */
package tv.master.utils;

/**
 * APP最基本信息
 */
public class MasterAppInfo {
    public  int version;
    public int sys_version;
    public String devices_name;
    public int channel_id;  //渠道号
    public String version_name;
    public  int sdk_version;
    public String language;
    public String locate;

}
