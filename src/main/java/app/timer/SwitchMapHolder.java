/*
 * Builds, at class load, a table indexed by ResultStatus ordinal in which ERROR holds 1 and every
 * other status holds 0.
 */
package app.timer;

import app.result2.ResultStatus;

// Maps ResultStatus ordinals to switch case labels.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$status$ResultStatus;

    static {
        int[] ordinals = new int[ResultStatus.values().length];
        try {
            ordinals[ResultStatus.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$status$ResultStatus = ordinals;
    }
}
