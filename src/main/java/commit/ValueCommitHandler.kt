package commit

import androidx.compose.runtime.MutableState

/**
 * The end of a slider drag (app/device/ui/ApplianceComposable.kt, kind 5): hands the step the slider stands on
 * ([stepState]) to [onValueCommit].
 */
class ValueCommitHandler(
    private val onValueCommit: (Any?) -> Unit,
    private val stepState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onValueCommit(stepState.value)
    }
}
