/*
 * Switch table for WorkMode, filled once at class load, giving PowerOff through Intensive the case
 * numbers 1 to 5 in that order.
 */
package wellbeing;

// Ordinal-to-case table for switches over WorkMode.
public abstract class ModeSwitchMappings
{
    public static final int[] $SwitchMap$wellbeing$WorkMode;

    static
    {
        int[] map = new int[WorkMode.values().length];
        // Constants not listed keep 0 and fall to the default branch; a constant missing at run
        // time is skipped by its catch.
        try { map[WorkMode.PowerOff.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { map[WorkMode.Auto.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { map[WorkMode.Manual.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { map[WorkMode.Quiet.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { map[WorkMode.Intensive.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$WorkMode = map;
    }
}
