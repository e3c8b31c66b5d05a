/*
 * Serializable account profile: id, phone, names, avatar, registration time and its Token. Its
 * agent flag is an int, while UserInfo's is a boolean.
 */
package oil.com.czh.entity;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * id : 10011
     * registerTime : 2017-09-01 08:13:44
     * isAgent : 0
     */
    public int id;
    public String phone;
    public String username;
    public String nickname;
    public String avatarUrl;
    public String registerTime;
    public int isAgent;
    public Token token;
}
