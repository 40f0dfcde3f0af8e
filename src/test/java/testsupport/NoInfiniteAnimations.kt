package testsupport

import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException

/**
 * Stops infinite animations (an indeterminate progress indicator, as a loading image shows) in the
 * windows that the test's activities compose, as Compose's own test rule does: under Robolectric's
 * paused looper a running one keeps asking for frames, so the main looper never idles. Call
 * [install] before the activity starts and [uninstall] after the test.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object NoInfiniteAnimations : InfiniteAnimationPolicy {

    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("Infinite animations are stopped in tests")

    fun install() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory { view ->
        view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations, null)
    })

    fun uninstall() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
}
