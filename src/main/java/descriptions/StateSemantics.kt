package descriptions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import elneto.WaterElnetoState

/**
 * The spoken description of a value on screen, by the [kind] its callers give: 16 is the water
 * hardness of the softener screen, its value and unit.
 */
class StateSemantics(val kind: Int, private val state: Any?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            16 -> (state as WaterElnetoState).let { receiver.contentDescription = "${it.hardnessValue} ${it.hardnessUnit}" }
        }
    }
}
