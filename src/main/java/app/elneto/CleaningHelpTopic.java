package app.elneto;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Help topics; there is a separate entry for each appliance, such as the salt topics for the
 * washer and the dishwasher.
 */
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

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
