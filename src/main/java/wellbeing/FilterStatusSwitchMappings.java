/*
 * Switch table for FilterStatus, built at class load: Dirty gets case 1, Good gets case 2, and the
 * other four constants keep 0, which takes the default branch.
 */
package wellbeing;

// Ordinal-to-case table for switches over FilterStatus.
public abstract class FilterStatusSwitchMappings
{
    public static final int[] $SwitchMap$wellbeing$FilterStatus;

    static
    {
        int[] map = new int[FilterStatus.values().length];
        try { map[FilterStatus.Dirty.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { map[FilterStatus.Good.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$FilterStatus = map;
    }
}
