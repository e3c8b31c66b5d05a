/*
 * Serializable app release record: version strings, download URL, update notes and an int type.
 */
package oil.com.czh.entity;

import java.io.Serializable;

public class ApkInfo implements Serializable {
    public int id;
    public String createTime;
    public String info;
    public String version;
    public String appUrl;
    public String updateContent;
    public String supperVersion;
    public int type;
}
