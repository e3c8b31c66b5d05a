/*
 * Serializable auth token set: access and refresh tokens, type and int expiry.
 */
package oil.com.czh.entity;

import java.io.Serializable;

public class Token implements Serializable {
    public String access_token;
    public int expires;
    public String refresh_token;
    public String token_type;
}
