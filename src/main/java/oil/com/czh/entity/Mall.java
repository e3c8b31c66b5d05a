/*
 * Serializable record holding only an int id.
 */
package oil.com.czh.entity;

import java.io.Serializable;

public class Mall implements Serializable {
    public int id;
}
