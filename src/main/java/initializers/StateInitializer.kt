package initializers

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The initial values of saveable screen states, one per [kind], as rememberSaveable asks for them:
 * 14 the done flag of app.screens2.ObserveLifecycle and 26 the title-hidden flag of the recipe
 * screen (both start false); 27, and any other kind, the recipe screen's scroll offset (0).
 */
class StateInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14, 26 -> mutableStateOf(false)
        else -> mutableIntStateOf(0)
    }
}
