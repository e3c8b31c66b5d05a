/*
 * Field-free event whose type alone carries the message.
 */
package oil.com.czh.event;

/**
 * 更新代理页面信息.
 */
public class ReshAgentInfo {
    public ReshAgentInfo(){

    }
}
