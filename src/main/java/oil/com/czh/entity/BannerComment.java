/*
 * Empty class with no fields or methods.
 */
package oil.com.czh.entity;

public class BannerComment {
}
