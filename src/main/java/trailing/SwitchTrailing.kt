package trailing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The switch at the end of a list item: on when [checked], offered when [enabled]; a flip hands
 * the new value to [onCheckedChange]. While [loading] a progress indicator stands in its place.
 */
data class SwitchTrailing(
    val loading: Boolean,
    val checked: Boolean,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)

/** The switch trailing of a list item, kept across recompositions while its values stay the same. */
@Composable
fun rememberSwitchTrailing(
    loading: Boolean,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
): SwitchTrailing = remember(loading, checked, enabled, onCheckedChange) {
    SwitchTrailing(loading, checked, enabled, onCheckedChange)
}
