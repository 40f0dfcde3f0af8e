package sliders

import androidx.compose.runtime.Composer
import app.ui11.composeInline

/**
 * The slider panels in the compiled form in which app.lambdas.ScreenRouteContent calls them (the
 * changed flags first, then the Composer): the four-slider overlay panel of app.ui10.
 */
object SliderPanels {
    @JvmStatic
    fun FourSliderPanel(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.FourSliderPanel() }
}
