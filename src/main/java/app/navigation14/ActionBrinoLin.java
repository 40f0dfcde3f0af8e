/*
 * Two ordinal-indexed tables turn shortcut enum constants into case numbers for switch statements.
 * actionMap gives the eight listed ShortcutAction constants the numbers 1 through 8 in listing
 * order. screenMap gives OVERVIEW 1 and EDIT_FAV_SHORTCUT_OVERVIEW 2.
 */
package app.navigation14;

import app.shortcuts.ShortcutAction;
import app.shortcuts.ShortcutScreen;

// Ordinal lookup tables for switches over the shortcut enums.
public abstract class ActionBrinoLin {
    public static final int[] actionMap;
    public static final int[] screenMap;

    static {
        // The array is sized by the enum's constant count at runtime, and every unlisted constant
        // keeps the default 0.
        int[] map = new int[ShortcutAction.values().length];
        // Each try catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0
        // and the class still loads.
        try {
            map[ShortcutAction.OVERVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.SKIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.EDIT_FAV_ADD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.REPLACE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.SHORTCUTLIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.MEATBALL_SAVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ShortcutAction.MEATBALL_CHANGE_FAV_SAVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        actionMap = map;
        // Built the same way for ShortcutScreen, in a separate array.
        int[] screens = new int[ShortcutScreen.values().length];
        try {
            screens[ShortcutScreen.OVERVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screens[ShortcutScreen.EDIT_FAV_SHORTCUT_OVERVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        screenMap = screens;
    }
}
