/*
 * Table from OnOffState ordinal to switch case number: OFF gives 1, ON 2, UNKNOWN 3, and any other
 * constant stays 0.
 */
package app.coroutine;

import app.brightness.OnOffState;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$brightness$OnOffState;

    static {
        int[] map = new int[OnOffState.values().length];
        // Each guard leaves a missing constant's slot at 0 instead of failing class setup.
        try {
            map[OnOffState.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OnOffState.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OnOffState.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$brightness$OnOffState = map;
    }

}
