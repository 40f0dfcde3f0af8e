package caldatia

import androidx.compose.runtime.Composer
import app.lambdas.ShowcaseButton
import app.ui11.composeInline

/*
 * Showcase screens in the compiled form in which the merged restart lambdas
 * (app.lambdas.ScreenRouteContent, app.lambdas.NavGroupContent) call them; each hands the call on
 * to the composable through composeInline.
 */

/** The number slider with steps card of the card demos. */
object SliderCards {
    @JvmStatic
    fun NumberSliderWithStepsCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.NumberSliderWithStepsCard() }
}

/**
 * The feature page that NavGroupContent falls back to: no file describes it, so it is the plainest
 * form its caller allows, a button named after it that runs the click action.
 */
object FeatureScreens {
    @JvmStatic
    fun show(onClick: () -> Unit, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcaseButton("FeatureScreens", onClick) }
}
