package app.feedback3

import androidx.compose.runtime.Composer
import app.state.SettingsState
import app.ui.scaffold.ScreenLayoutVariant
import theme.AppTheme

/** Which versions of the feed the app runs. */
internal class FeedFeatures(val isFeedV2Enabled: Boolean)

/**
 * The feed features of the app's state. No file gives the flag; the app's navigation graph holds
 * the second feed's route (feedV2ViewRoute), so it is on (placeholder).
 */
internal val SettingsState.features: FeedFeatures
    get() = FeedFeatures(isFeedV2Enabled = true)

/** The theme's component styles, as the hand-compiled screens read them. */
internal object ThemeComponents {
    /** The style a screen layout is drawn in: the default one. */
    fun screenLayout(): ScreenLayoutVariant = ScreenLayoutVariant.Default
}

/** The theme's component styles ([ThemeComponents]) for [composer]'s composition. */
internal fun AppTheme.components(composer: Composer): ThemeComponents = ThemeComponents

/** The composable lambdas the feed screens hand to their layouts. */
object FeedScreenSingletons {
    /** The thank-you screen's body ([FeedScreens.ThankYouScreen]), as a composable lambda. */
    @JvmField
    val content: (Composer, Int) -> Unit = ThankYouContent()
}

/** [FeedScreens.ThankYouScreen] as a composable lambda (the Composer and a changed int in). */
private class ThankYouContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = FeedScreens.ThankYouScreen(changed, composer)
}
