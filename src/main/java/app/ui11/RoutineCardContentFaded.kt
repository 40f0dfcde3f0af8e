package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import app.automation.Routine

/**
 * A routine card's content drawn at [weight] opacity (a disabled routine is faded), with no width
 * limit; toggling it reports [routine] to [onEnabled].
 */
@Composable
fun RoutineCardContent(
    weight: Float,
    routine: Routine,
    enabled: Boolean,
    onEnabled: (Routine) -> Unit,
) {
    Box(Modifier.alpha(weight)) {
        app.di.lambdas.RoutineCardContent(Dp.Infinity, routine, enabled) { onEnabled(routine) }
    }
}
