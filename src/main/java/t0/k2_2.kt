package t0

import androidx.compose.material.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

/**
 * The semantics of a shown snackbar (app.animation2.AnimatedContentLambda kind 2, Compose
 * Material's fade): announced politely, and dismissed by the accessibility dismiss action. Kind 0
 * is the only kind built.
 */
class k2_2(
    private val snackbar: SnackbarData,
    private val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Polite
        receiver.dismiss {
            snackbar.dismiss()
            true
        }
    }
}
