/*
 * Sentinel class; its shared UNINITIALIZED instance is compared by identity to mark lazy values
 * not yet computed.
 */
package core.lazy;

public final class UninitializedMarker {
    public static final UninitializedMarker UNINITIALIZED = new UninitializedMarker();
}
