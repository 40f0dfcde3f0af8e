package app.config6;

import app.build.BuildFlavor;

// Ordinal lookup table for switches over BuildFlavor
public abstract class EnvironmentMapping
{
    public static final int[] $SwitchMap$app$build$BuildFlavor;

    static
    {
        // Unlisted ordinals stay 0, which a switch treats as its default branch. Each catch keeps
        // the table loading when a constant is missing at runtime.
        int[] map = new int[BuildFlavor.values().length];
        try
        {
            map[BuildFlavor.Production.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[BuildFlavor.TestRegression.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$app$build$BuildFlavor = map;
    }
}
