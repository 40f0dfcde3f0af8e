/*
 * spacingSmall and spacingMedium are both 16 and maxWidth is 150, all fixed at class
 * initialisation.
 */
package app.ui7;

public abstract class SpacingDimens {
    public static final float maxWidth;
    public static final float spacingMedium;
    public static final float spacingSmall;

    static {
        float f = 16;
        spacingSmall = f;
        spacingMedium = f;
        maxWidth = 150;
    }
}
