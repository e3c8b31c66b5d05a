/*
 * Field-free event whose type alone carries the message.
 */
package oil.com.czh.event;

public class LoginAgainEvent {
    //重新登陆
    public LoginAgainEvent(){

    }
}
