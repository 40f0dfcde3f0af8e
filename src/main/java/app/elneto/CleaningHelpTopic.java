/*
 * Cleaning and care help topics across appliance kinds, from dishwasher salt and rinse aid to
 * lint, drain and fluff filters, mopping and dehumidifier drain steps. $ENTRIES keeps these
 * constants in declaration order.
 */
package app.elneto;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CleaningHelpTopic {
    HowToAddSalt,
    HowToCleanTheDrum,
    DishHowToAddSalt,
    DishHowToFillRinseAid,
    DishMachineClean,
    HowToCleanFujiReservoir,
    ShowHumidityFilterInfo,
    HowToCleanLintFilter,
    HowToCleanDrainFilter,
    HowToCleanSecondaryFluffFilter,
    BeforeMopping,
    DrainInstructions,
    ShowDehumidifierDrainInstructions;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
