package app.account

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel

/**
 * The status callbacks of a view model's sheet (the kinds its callers build).
 * Kind 11 (the wellbeing sheet's status action) turns the sheet's status flag over, or sets it to
 * the value the card gives.
 */
class ViewModelStateCallbacks(
    val viewModel: ActionViewModel,
    val status: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit, (Boolean) -> Unit {

    override fun invoke() {
        when (kind) {
            11 -> status.value = !status.value
        }
    }

    override fun invoke(value: Boolean) {
        when (kind) {
            11 -> status.value = value
        }
    }
}
