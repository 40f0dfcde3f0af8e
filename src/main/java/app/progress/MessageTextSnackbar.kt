package app.progress

import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.material.SnackbarData as SnackbarData2
import androidx.compose.material3.SnackbarData as SnackbarData3
import androidx.compose.material3.SnackbarDuration as SnackbarDuration3

/**
 * [MessageTextLambda] for a Material 3 snackbar, in compiled form (a composable lambda block): the
 * message of [snackbarData] in [color] (a packed colour value), with the icon [iconRes] when
 * [showIcon].
 */
fun MessageTextLambda(snackbarData: SnackbarData3, color: Long, showIcon: Boolean, iconRes: Int): Function2<Composer, Int, Unit> {
    val text = MessageTextLambda(Material3SnackbarData(snackbarData), Color(color.toULong()), showIcon, iconRes)
    val content: @Composable () -> Unit = { text() }
    @Suppress("UNCHECKED_CAST")
    return content as Function2<Composer, Int, Unit>
}

/** A Material 3 snackbar's data as the Material 2 one reads it. */
private class Material3SnackbarData(private val data: SnackbarData3) : SnackbarData2 {
    override val message: String
        get() = data.visuals.message
    override val actionLabel: String?
        get() = data.visuals.actionLabel
    override val duration: SnackbarDuration
        get() = when (data.visuals.duration) {
            SnackbarDuration3.Short -> SnackbarDuration.Short
            SnackbarDuration3.Long -> SnackbarDuration.Long
            SnackbarDuration3.Indefinite -> SnackbarDuration.Indefinite
        }

    override fun performAction() = data.performAction()

    override fun dismiss() = data.dismiss()
}
