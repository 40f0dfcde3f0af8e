/*
 * Builds a table indexed by Environment ordinal that gives Production case 1 and TestRegression
 * case 2, leaving every other slot at 0.
 */
package app.config6;

import app.environment.Environment;

// Ordinal lookup table for switches over BuildFlavor
public abstract class EnvironmentMapping
{
    public static final int[] $SwitchMap$app$build$BuildFlavor;

    static
    {
        int[] map = new int[Environment.values().length];
        // Each store is guarded on its own, so a constant absent at runtime throws
        // NoSuchFieldError, which is swallowed and leaves only that slot at 0.
        try
        {
            map[Environment.Production.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            map[Environment.TestRegression.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$app$build$BuildFlavor = map;
    }
}
