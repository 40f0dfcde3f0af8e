/*
 * Maps each OptionKind ordinal to a switch label: GROUP to 1, NAVIGATION to 2, and every other
 * constant to 0. Each entry has its own try, so a constant missing at run time leaves its slot at
 * 0.
 */
package app.welvevia.search;

import welvevia.OptionKind;

// Ordinal lookup table used by switches over NavigationType.
public abstract class NavigationTypeMapping {
    public static final int[] $SwitchMap$welvevia$NavigationType;

    static {
        int[] map = new int[OptionKind.values().length];
        try {
            map[OptionKind.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OptionKind.NAVIGATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$welvevia$NavigationType = map;
    }
}
