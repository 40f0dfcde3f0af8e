/*
 * Builds, once when the class loads, a lookup from CommandType ordinal to case numbers 1 to 5 for
 * five command types. Every other type is left at 0.
 */
package app.actions7;

import commands.CommandType;

public abstract class StateSwitchMap {
    // Maps each command type to its case index in a switch.
    public static final int[] $SwitchMap$remotecontrol$CommandType;

    static {
        int[] map = new int[CommandType.values().length];
        // Each store is guarded on its own, so if a constant is missing from the CommandType
        // present at runtime, only its slot stays 0 and the rest of the initializer still runs.
        try {
            map[CommandType.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandType.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandType.RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandType.NEWPROGRAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[CommandType.STOPRESET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$remotecontrol$CommandType = map;
    }
}
