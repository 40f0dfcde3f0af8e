package input

/** A text input: the buffer of what was typed. */
class InputState(val buffer: InputBuffer = InputBuffer())

/** The typed text of an input. */
class InputBuffer(val text: InputText = InputText())

/** Typed characters. */
class InputText(private val chars: StringBuilder = StringBuilder()) {
    fun length(): Int = chars.length

    fun append(text: CharSequence): InputText = apply { chars.append(text) }

    override fun toString(): String = chars.toString()
}
