/*
 * Hands out border styles through the RenderBorders getters on a shared singleton: primary and
 * secondary both hold the solid line style, and tertiary holds the dashed one.
 */
package app.config6;

import app.border.Border;
import app.render.RenderBorders;
import app.style.LineStyles;

public final class ThemeColors implements RenderBorders
{
    public static final ThemeColors instance = new ThemeColors();
    public static final Border primary;
    public static final Border secondary;
    public static final Border tertiary;

    static
    {
        Border solid = LineStyles.SOLID;
        primary = LineStyles.SOLID;
        // secondary aliases primary, so getPrimary and getSecondary return the same Border object.
        secondary = primary;
        tertiary = LineStyles.DASHED;
    }

    /**
     * The getters read the static fields on each call, so instance, created before this block
     * runs, still sees the assigned borders.
     */
    @Override
    public final Border getPrimary()
    {
        return primary;
    }

    @Override
    public final Border getSecondary()
    {
        return secondary;
    }

    @Override
    public final Border getTertiary()
    {
        return tertiary;
    }
}
