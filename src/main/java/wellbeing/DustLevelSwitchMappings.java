/*
 * Builds an array once at class load, indexed by DustLevel ordinal, whose entries are the case
 * numbers that a switch over DustLevel jumps to.
 */
package wellbeing;

// Ordinal-to-case table for switches over DustLevel.
public abstract class DustLevelSwitchMappings
{
    public static final int[] $SwitchMap$wellbeing$DustLevel;

    static
    {
        int[] map = new int[DustLevel.values().length];
        // Each slot has its own try, so a constant absent at run time leaves its slot at 0 instead
        // of failing class initialization. For example, NotSet at ordinal 0 gets case 7.
        try { map[DustLevel.Dead.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { map[DustLevel.CriticalLow.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { map[DustLevel.Low.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        try { map[DustLevel.Medium.ordinal()] = 4; } catch (NoSuchFieldError e) {}
        try { map[DustLevel.Normal.ordinal()] = 5; } catch (NoSuchFieldError e) {}
        try { map[DustLevel.High.ordinal()] = 6; } catch (NoSuchFieldError e) {}
        try { map[DustLevel.NotSet.ordinal()] = 7; } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$DustLevel = map;
    }
}
