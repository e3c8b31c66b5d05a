/*
 * Field-free event; ChargePage posts it after a card recharge succeeds.
 */
package oil.com.czh.event;

public class ChargeSuccessEvent {
    //充值成功
    public ChargeSuccessEvent() {
    }
}
