/*
 * Serializable bundle of a User, their Balance list and AgentInfo, with a boolean agent flag.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * isAgent : true
     */

    public boolean isAgent;
    public User user;
    public List<Balance> balances;
    public AgentInfo agent;
}
