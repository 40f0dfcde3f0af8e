package app.settings.binding

import androidx.compose.runtime.MutableState

// Reports the picked index and stores the picked value; the variant tells the merged callbacks apart.
class SettingUpdateLambda(
    private val event: (Int) -> Unit,
    private val state: MutableState<String?>,
    private val variant: Int,
) : (Int, String?) -> Unit {
    /**
     * Every variant reports the index before storing the value, so a listener on the event sees
     * the previous state value.
     */
    override fun invoke(index: Int, value: String?) {
        when (variant) {
            0 -> {
                event(index)
                state.value = value
            }
            1 -> {
                event(index)
                state.value = value
            }
            else -> {
                event(index)
                state.value = value
            }
        }
    }
}
