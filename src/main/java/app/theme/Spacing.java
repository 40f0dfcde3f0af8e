/*
 * Serves five fixed spacing values through the DimensProvider getters, each returning its static
 * float unchanged.
 */
package app.theme;

import designsystem.DimensProvider;

public final class Spacing implements DimensProvider {
    public static final Spacing INSTANCE = new Spacing();
    public static final float space12;
    public static final float space4;
    public static final float space40;
    public static final float space0 = 0;
    public static final float space8 = 8;

    @Override
    public final float space8() {
        return space8;
    }

    @Override
    public final float space0() {
        return space0;
    }

    @Override
    public final float space4() {
        return space4;
    }

    @Override
    public final float space12() {
        return space12;
    }

    @Override
    public final float space40() {
        return space40;
    }

    static {
        // space0 and space8 are compile-time constants inlined where they are read, while space4,
        // space12 and space40 get their values here during class initialization.
        space4 = 4;
        space12 = 12;
        space40 = 40;
    }
}
