/*
 * Ten oven action events: turn on or off, save timer, temperature, food sensor or program, learn
 * how, camera started and loaded, and the recipe optimizer click.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum OvenActionEvent {

        TURN_ON,
        TURN_OFF,
        TIMER_SAVE,
        TEMPERATURE_SAVE,
        FOOD_SENSOR_SAVE,
        PROGRAM_SAVE,
        LEARN_HOW,
        CAMERA_STARTED,
        CAMERA_LOADED,
        RECIPE_OPTIMIZER_CLICK;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
