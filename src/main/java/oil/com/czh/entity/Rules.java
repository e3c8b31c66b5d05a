/*
 * Holds a time string and a protocalUrl link.
 */
package oil.com.czh.entity;

/**
 * 代理规则.
 */
public class Rules {
    public String time;
    public String protocalUrl;
}
