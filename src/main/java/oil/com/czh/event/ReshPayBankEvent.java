/*
 * Event carrying one PayInfoBean.Pay in data, null until assigned.
 */
package oil.com.czh.event;

import oil.com.czh.entity.PayInfoBean;

public class ReshPayBankEvent {
    public PayInfoBean.Pay data;
    public ReshPayBankEvent(){

    }
}
