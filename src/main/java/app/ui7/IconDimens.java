/*
 * A single icon size of 26, fixed when the class initialises.
 */
package app.ui7;

public abstract class IconDimens {
    public static final float iconSize;

    static {
        iconSize = 26;
    }
}
