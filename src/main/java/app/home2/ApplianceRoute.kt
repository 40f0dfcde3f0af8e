package app.home2

/**
 * The views of an appliance's screen that a care appliance model is asked about: the expanded
 * appliance view, the program view, the option picker, and the delayed-start and finish-later
 * time views.
 */
enum class ApplianceRoute {
    ExpandedView,
    ProgramView,
    PickerView,
    DelayStartView,
    FinishLaterView,
}
