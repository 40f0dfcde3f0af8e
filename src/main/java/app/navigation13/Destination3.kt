package app.navigation13

/**
 * The landing pages that an appliance's menu options are opened from, in the shape that
 * app/ui10/ProgramSettings.kt (handleMenuOption) uses (the first-commit
 * [Destination] enum has other entries). Each entry's route is its name.
 */
enum class Destination3 {
    OPTION_SETTINGS,
    REMOTE_START,
    PROGRAMS,
    APPLIANCE_MENU,
    SCHEDULER,
}
