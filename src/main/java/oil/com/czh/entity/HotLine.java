/*
 * Service hotline number with its service hours as text.
 */
package oil.com.czh.entity;

public class HotLine {
    public String hotline;
    public String hotlineServeTime;
}
