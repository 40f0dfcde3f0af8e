package app.createmap

import androidx.compose.runtime.MutableState
import app.map.MapViewModel

/** The create-map prompt's button: hides the prompt ([prompt] false) and starts the map ([onCreateMap]). */
class CreateMapClick(
    private val mapModel: MapViewModel,
    private val prompt: MutableState<Any?>,
    private val onCreateMap: () -> Unit,
    private val onClose: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        prompt.value = false
        onCreateMap()
    }
}
