package app.lifecycle2;

import app.provisioning3.ProcessState;

// Maps ProcessState ordinals to the case numbers used by enum switches.
public abstract class BackgroundStateSwitchMap {
    public static final int[] $SwitchMap$app$provisioning3$ProcessState;

    static {
        // Only BACKGROUND gets case 1; every other state keeps 0 and takes the default branch.
        int[] mapping = new int[ProcessState.values().length];
        try {
            mapping[ProcessState.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$provisioning3$ProcessState = mapping;
    }
}
