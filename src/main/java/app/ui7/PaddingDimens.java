/*
 * iconPadding is 16 and contentPadding is twice that, 32, both set when the class initialises.
 */
package app.ui7;

public abstract class PaddingDimens {
    public static final float contentPadding;
    public static final float iconPadding;

    static {
        float f = 16;
        iconPadding = f;
        contentPadding = f * 2;
    }
}
