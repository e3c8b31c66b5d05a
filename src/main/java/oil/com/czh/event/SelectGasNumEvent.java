/*
 * Event carrying one chosen GasOilNumInfo; it uses the default constructor.
 */
package oil.com.czh.event;

import oil.com.czh.entity.GasOilNum;

public class SelectGasNumEvent {
    public GasOilNum.GasOilNumInfo gas;
}
