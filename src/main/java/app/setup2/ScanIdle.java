/*
 * Stateless subtype of ScanEventBase, shared through its INSTANCE field.
 */
package app.setup2;

public final class ScanIdle extends ScanEventBase {
    public static final ScanIdle INSTANCE = new ScanIdle();
}
