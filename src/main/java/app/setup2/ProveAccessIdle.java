/*
 * Stateless subtype of ScanEventBase, shared through its INSTANCE field.
 */
package app.setup2;

public final class ProveAccessIdle extends ScanEventBase {
    public static final ProveAccessIdle INSTANCE = new ProveAccessIdle();
}
