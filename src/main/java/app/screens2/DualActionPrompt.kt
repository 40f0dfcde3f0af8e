package app.screens2

import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination

/**
 * A prompt with two actions: its buttons run [primary] and [secondary]. No file names their
 * labels; their keys are the prompt's name with the action's (placeholder).
 */
@Composable
fun DualActionPrompt(primary: () -> Unit, secondary: () -> Unit, labels: LabelResolver) {
    PlainDestination(
        title = "DualActionPrompt",
        navController = null,
        actions = listOf(
            labels.resolve("DualActionPrompt_Primary") to primary,
            labels.resolve("DualActionPrompt_Secondary") to secondary,
        ),
    )
}
