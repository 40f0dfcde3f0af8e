/*
 * Switch table over FilterToggle ordinals: OFF maps to 1, ON to 2, UNKNOWN to 3, and any other
 * entry to 0. Each store catches NoSuchFieldError, so one absent constant leaves only its own slot
 * 0.
 */
package app.evsatec;

import app.brightness.FilterToggle;

public abstract class FilterStateMapping {
    public static final int[] $SwitchMap$ur$FilterToggle;

    static {
        int[] mapping = new int[FilterToggle.values().length];
        try {
            mapping[FilterToggle.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterToggle.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterToggle.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ur$FilterToggle = mapping;
    }
}
