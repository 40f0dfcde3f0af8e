package core

/** Controls the screen or sheet that is shown: a handler dismisses it when its work is done. */
interface ScreenController {
    /** Closes the screen. */
    fun dismiss()
}
