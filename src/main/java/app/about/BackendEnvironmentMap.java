package app.about;

import app.environment.BackendEnvironment;

/**
 * Maps enum ordinals to case numbers starting at 1; any constant not listed stays 0, which selects
 * no case.
 */
public abstract class BackendEnvironmentMap {
    public static final int[] $SwitchMap$app$environment$BackendEnvironment;

    static {
        int[] mapping = new int[BackendEnvironment.values().length];
        try {
            mapping[BackendEnvironment.BackendDevs.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackendEnvironment.TestRegression.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$environment$BackendEnvironment = mapping;
    }
}
