/*
 * Supplies five fixed spacing values through the DimensProvider getters; each is set once in the
 * static block and read back unchanged.
 */
package app.theme4;

import tokens.DimensProvider;

public final class Spacing
implements DimensProvider {
    public static final Spacing INSTANCE = new Spacing();
    public static final float none;
    public static final float small;
    public static final float medium;
    public static final float large;
    public static final float xLarge;

    @Override
    public float getNone() {
        return none;
    }

    @Override
    public float getSmall() {
        return small;
    }

    @Override
    public float getMedium() {
        return medium;
    }

    @Override
    public float getLarge() {
        return large;
    }

    @Override
    public float getXLarge() {
        return xLarge;
    }

    static {
        // The int literals widen to float; the steps run 0, 4, 8 and 12 and then jump to 40 for
        // xLarge.
        none = 0;
        small = 4;
        medium = 8;
        large = 12;
        xLarge = 40;
    }
}
