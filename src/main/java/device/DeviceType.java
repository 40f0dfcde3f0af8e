/*
 * Five device categories, where OTHER covers anything the first four don't.
 */
package device;

public enum DeviceType {
    MOBILE,
    TABLET,
    TV,
    DESKTOP,
    OTHER,
}
