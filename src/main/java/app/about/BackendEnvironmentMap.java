/*
 * Builds a table indexed by CloudId ordinal that gives switch statements case 1 for BackendDevs
 * and case 2 for TestRegression, with every other constant left at 0.
 */
package app.about;

import app.codec.CloudId;

public abstract class BackendEnvironmentMap {
    public static final int[] $SwitchMap$app$environment$BackendEnvironment;

    static {
        int[] mapping = new int[CloudId.values().length];
        try {
            mapping[CloudId.BackendDevs.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudId.TestRegression.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$environment$BackendEnvironment = mapping;
    }
}
