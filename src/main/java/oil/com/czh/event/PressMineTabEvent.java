/*
 * Field-free event whose type alone carries the message.
 */
package oil.com.czh.event;

public class PressMineTabEvent {
    public PressMineTabEvent(){

    }
}
