package app.settings.pelrovo

/**
 * The type of the snooze dialog's options ([DialogVariant] is one). The name is the one the
 * option classes extend; it is not the timer panel's file facade (app.ui10.TimerPanelKt).
 */
abstract class TimerPanelKt
