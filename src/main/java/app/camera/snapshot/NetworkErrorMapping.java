/*
 * Builds a lookup from ErrorType ordinals to case numbers: NETWORK_ERROR gets 1, OTHER_ERROR gets
 * 2, and any other constant stays 0.
 */
package app.camera.snapshot;

import sanity.model.ErrorType;

public abstract class NetworkErrorMapping {
    // Maps ErrorKind ordinals to switch case numbers.
    public static final int[] $SwitchMap$sanity$model$ErrorKind;

    static {
        int[] ordinals = new int[ErrorType.values().length];
        // Each write is guarded, so a constant absent at run time leaves its slot at 0 instead of
        // failing class setup.
        try {
            ordinals[ErrorType.NETWORK_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ErrorType.OTHER_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sanity$model$ErrorKind = ordinals;
    }
}
