/*
 * Supplies the DimensProvider spacing scale as five float constants, 0, 4, 8, 12 and 40, each
 * returned unchanged by its getter. As compile-time constants they are set before INSTANCE is
 * built, so initialization order cannot matter.
 */
package app.theme3;

import app.theme.DimensProvider;

public final class Spacing implements DimensProvider {
    public static final Spacing INSTANCE = new Spacing ();

    public static final float spaceNone = 0;
    public static final float spaceSmall = 4;
    public static final float spaceMedium = 8;
    public static final float spaceLarge = 12;
    public static final float spaceXLarge = 40;

    @Override
    public float getSpaceNone() {
        return spaceNone;
    }

    @Override
    public float getSpaceSmall() {
        return spaceSmall;
    }

    @Override
    public float getSpaceMedium() {
        return spaceMedium;
    }

    @Override
    public float getSpaceLarge() {
        return spaceLarge;
    }

    @Override
    public float getSpaceXLarge() {
        return spaceXLarge;
    }
}
