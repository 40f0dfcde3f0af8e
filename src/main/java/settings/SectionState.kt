package settings

/**
 * The state of a settings section as the compiled cards read it (app.cooking.ui.AdvancedCardComposable
 * kind 1): a restricted section shows no header unless it holds a selection.
 */
class SectionState(val isRestricted: Boolean = false)
