/*
 * Response envelope; MyObserver branches on success, then passes data and message.
 */
package oil.com.czh.data;

public class HttpResult<T> {
    public  int http_status;
    public boolean success;
    public T data;
      public  boolean status;
        public  String message;
}
