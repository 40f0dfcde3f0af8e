package snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * A snackbar's action slot in compiled form ([SnackbarAction] is the marker object) (a composable lambda block): the action's label in
 * [color]; a tap performs the snackbar's action and runs [onAction]. Without an action label the
 * slot stays empty.
 */
class SnackbarAction2(
    private val snackbarData: SnackbarData,
    private val color: Color,
    private val onAction: () -> Any?,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val label = snackbarData.visuals.actionLabel
        if (label != null) {
            TextButton(onClick = {
                snackbarData.performAction()
                onAction()
            }) { Text(text = label, color = color) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
