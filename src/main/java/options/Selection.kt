package options

/**
 * The selection a settings section shows (app.cooking.ui.AdvancedCardComposable kind 1 holds it,
 * and draws the section's header when there is one even for a restricted section). No file reads a
 * member of it, so it has none.
 */
class Selection
