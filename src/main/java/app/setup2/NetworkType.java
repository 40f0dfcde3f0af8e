/*
 * Two network kinds used in setup: WIFI and MOBILE_DATA.
 */
package app.setup2;

public enum NetworkType {
    WIFI,
    MOBILE_DATA;

    private NetworkType() {
    }
}
