/*
 * Field-free event whose type alone carries the message.
 */
package oil.com.czh.event;

public class LoginOutEvent {
    //退出登录
    public LoginOutEvent() {

    }
}
