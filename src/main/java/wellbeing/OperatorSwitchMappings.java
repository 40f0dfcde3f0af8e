/*
 * Switch table for LogicalOperator, built at class load: AND gets case 1, OR gets case 2, and any
 * other constant keeps 0, which takes the default branch.
 */
package wellbeing;

import logic.LogicalOperator;

// Ordinal-to-case table for switches over LogicalOperator.
public abstract class OperatorSwitchMappings
{
    public static final int[] $SwitchMap$logic$LogicalOperator;

    static
    {
        int[] map = new int[LogicalOperator.values().length];
        try { map[LogicalOperator.AND.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { map[LogicalOperator.OR.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        $SwitchMap$logic$LogicalOperator = map;
    }
}
