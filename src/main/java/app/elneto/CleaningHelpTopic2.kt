package app.elneto

/**
 * The care graph's help topics in the shape that app/ui11/CareNavigation.kt uses;
 * each is paired with the [CleaningHelpTopic] of the like name.
 */
enum class CleaningHelpTopic2(val topic: CleaningHelpTopic) {
    FILTER(CleaningHelpTopic.HowToCleanDrainFilter),
    ADD_SALT(CleaningHelpTopic.HowToAddSalt),
    CLEAN_DRUM(CleaningHelpTopic.HowToCleanTheDrum),
    CLEAN_DRAIN(CleaningHelpTopic.HowToCleanDrainFilter),
    CLEAN_SECONDARY_FLUFF_FILTER(CleaningHelpTopic.HowToCleanSecondaryFluffFilter),
    CLEAN_LINT(CleaningHelpTopic.HowToCleanLintFilter),
    DISH_ADD_SALT(CleaningHelpTopic.DishHowToAddSalt),
    DISH_RINSE(CleaningHelpTopic.DishHowToFillRinseAid),
    DISH_CLEAN(CleaningHelpTopic.DishMachineClean),
}
