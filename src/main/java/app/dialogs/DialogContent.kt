package app.dialogs

/**
 * The content of a dialog, as its callers name it in parameters, casts and checks: the event its
 * button sends to the screen's EventSink ([action]; null when the button sends none).
 */
interface DialogContent {
    val action: Any?
        get() = null
}
