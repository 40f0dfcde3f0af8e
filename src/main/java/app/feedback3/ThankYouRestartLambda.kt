package app.feedback3

import androidx.compose.runtime.Composer

/**
 * The recomposition of [FeedScreens.ThankYouScreen]'s restart group (kind 0, the only kind built),
 * with the changed flags it was first called with (bit 1 forced, as recompositions pass it).
 */
class ThankYouRestartLambda(private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        FeedScreens.ThankYouScreen(changed or 1, composer)
    }
}
