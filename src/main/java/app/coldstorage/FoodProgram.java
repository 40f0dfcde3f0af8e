/*
 * Five food programs that can be tracked in a drawer, each mapped by switches to an icon name, a
 * title key, a description key and a finished-message key. RAW_FOOD has no case of its own in any
 * switch, so it falls to the defaults: an empty icon name and the dash key for all three texts.
 * The static fromName passes a name to the shared case-ignoring lookup in Companion.
 */
package app.coldstorage;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * <p>the possible food programs to track</p>
 * */
public enum FoodProgram implements ModeCardInfo {
    RAW_FOOD,
    LEFT_OVER,
    DEFROST,
    MARINATE,
    DOUGH_PROVING;

    /**
     * One shared EnumIgnoreCaseLookup that fromName uses for every name lookup.
     */
    public static final EnumIgnoreCaseLookup Companion = new EnumIgnoreCaseLookup();
    private static final EnumEntries<FoodProgram> ENTRIES = EnumEntriesKt.enumEntries(FoodProgram.values());

    @Override
    public String getIcon() {
        switch (this) {
            case MARINATE:
                return "food_program_marinate";
            case DEFROST:
                return "food_program_defrost";
            case LEFT_OVER:
                return "food_program_ready_meal";
            case DOUGH_PROVING:
                return "dough_proofing_rising";
            default:
                // Reached only by RAW_FOOD, giving an empty icon name rather than null.
                return "";
        }
    }

    @Override
    public TextKey getTitle() {
        // The title returns the keys named Body and getDescription the ones named Header; keep the
        // two switches in step when adding a program.
        switch (this) {
            case MARINATE:
                return Keys.keyOf("MultiChillDrawer_Marinate_Body");
            case DEFROST:
                return Keys.keyOf("MultiChillDrawer_Defrost_Body");
            case LEFT_OVER:
                return Keys.keyOf("MultiChillDrawer_Leftovers_Body");
            case DOUGH_PROVING:
                return Keys.keyOf("Task_Cold_DoughProve_Body");
            default:
                return Keys.keyOf("General_Dash");
        }
    }

    @Override
    public TextKey getDescription() {
        switch (this) {
            case MARINATE:
                return Keys.keyOf("MultiChillDrawer_Marinate_Header");
            case DEFROST:
                return Keys.keyOf("MultiChillDrawer_Defrost_Header");
            case LEFT_OVER:
                return Keys.keyOf("MultiChillDrawer_Leftovers_Header");
            case DOUGH_PROVING:
                return Keys.keyOf("Task_Cold_DoughProve_Title");
            default:
                return Keys.keyOf("General_Dash");
        }
    }

    /**
     * Final, so the finished-message keys can't be swapped per constant; RAW_FOOD again gets the
     * dash key.
     */
    public final TextKey getDoneMessage() {
        switch (this) {
            case MARINATE:
                return Keys.keyOf("Push_ColdStorage_MarinatingDone_Body");
            case DEFROST:
                return Keys.keyOf("Push_ColdStorage_DefrostingDone_Body");
            case LEFT_OVER:
                return Keys.keyOf("Push_ColdStorage_LeftoversDone_Body");
            case DOUGH_PROVING:
                return Keys.keyOf("Push_DoughDone_Body");
            default:
                return Keys.keyOf("General_Dash");
        }
    }

    /** The program of the given name, ignoring case; null when none matches (the companion's lookup). */
    public static FoodProgram fromName(String name) {
        // Delegates to the shared lookup instance held in Companion.
        return Companion.fromName(name);
    }
}
