/*
 * Event wrapping a Baidu location fix; location stays null until assigned.
 */
package oil.com.czh.event;

import com.baidu.location.BDLocation;

public class GpsInfoEvent {
    public BDLocation location;
    public GpsInfoEvent(){

    }
}
