package t0

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The snackbar host's default content ([a]): Compose Material's Snackbar for the data. */
object Q_2 {
    @JvmField
    val a: Function3<Any?, Any?, Any?, Any?> = DefaultSnackbar()

    private class DefaultSnackbar : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(data: Any?, composer: Any?, changed: Any?): Any? {
            val body: @Composable () -> Unit = { Snackbar(data as SnackbarData) }
            @Suppress("UNCHECKED_CAST")
            (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, ((changed as? Int) ?: 0) or 1)
            return Unit
        }
    }
}

/**
 * The snackbar host's effect for the snackbar shown now ([current]): after its duration (made
 * longer where the accessibility settings ask for it) it is dismissed.
 */
class l2_2(
    val current: SnackbarData?,
    val accessibilityManager: AccessibilityManager?,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = current ?: return
        val original = when (data.duration) {
            androidx.compose.material.SnackbarDuration.Short -> 4000L
            androidx.compose.material.SnackbarDuration.Long -> 10000L
            androidx.compose.material.SnackbarDuration.Indefinite -> Long.MAX_VALUE
        }
        val millis = accessibilityManager?.calculateRecommendedTimeoutMillis(
            original,
            containsIcons = true,
            containsText = true,
            containsControls = data.actionLabel != null,
        ) ?: original
        delay(millis)
        data.dismiss()
    }
}
