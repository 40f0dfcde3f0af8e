package input

/** The input of a screen: clears what was entered. */
interface InputController {
    fun clear()
}
