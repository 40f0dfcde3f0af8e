package popups

/** The popups of a screen (the entries callers name). */
enum class PopupType {
    ADD_WATER,
    NONE,
}

/** The popup shown. */
data class PopupState(val type: PopupType)

/** Shows popups. */
fun interface PopupController {
    fun show(type: PopupType)
}
