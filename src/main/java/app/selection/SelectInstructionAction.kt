package app.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.navigation12.VoiceProviderInstruction

/**
 * Selects an example of a voice assistant: kind 1 makes [instruction]'s title the one shown open in
 * [selectedTitle], or closes it when it already is. Other kinds do nothing.
 */
class SelectInstructionAction(
    private val kind: Int,
    private val instruction: VoiceProviderInstruction,
    private val selectedTitle: State<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(clicked: Any?) {
        if (kind != 1) return
        val state = selectedTitle as MutableState<String?>
        state.value = if (state.value == instruction.title) null else instruction.title
    }
}
