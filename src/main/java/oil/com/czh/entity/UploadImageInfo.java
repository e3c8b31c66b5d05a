/*
 * Holds the URL string of an uploaded image.
 */
package oil.com.czh.entity;

public class UploadImageInfo {
    public String url;
}
