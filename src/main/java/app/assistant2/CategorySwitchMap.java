/*
 * Holds one int slot per OvenMode constant, all zero here.
 */
package app.assistant2;

import appliance.oven.OvenMode;

public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$appliance$oven$OvenMode = new int[OvenMode.values().length];
}
