package app.ui

/**
 * The control at the end of a list row: an [app.ui.components.Action] (tapping the row runs an
 * action), an [app.ui.components.Entry] (tapping opens a further screen) or an
 * [app.ui.components.Switch] (a toggle). Each subclass compares by its own fields.
 */
abstract class UiComponent
