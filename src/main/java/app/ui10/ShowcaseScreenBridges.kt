package app.ui10

import androidx.compose.runtime.Composer
import app.lambdas.PlacementLoadingPage
import app.lambdas.ShowcaseButton
import app.lambdas.ShowcasePage
import app.ui11.composeInline

/*
 * The showcase screens in the compiled form in which the merged restart lambdas
 * (app.lambdas.ScreenRouteContent: changed flags first, then the Composer;
 * app.lambdas.NavGroupContent: click action, Composer, changed flags) call them. Kotlin compiled
 * with the Compose plugin cannot be called so from Java, so each object hands the call on to the
 * screen's composable through composeInline. Pages that no file describes are the plainest page
 * their callers allow (the page's name as the code spells it).
 */

/** The floorplan showcase page. */
object FloorplanScreens {
    @JvmStatic
    fun show(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("FloorplanScreens") }
}

/** Showcase pages and the card demos of [CardDemoScreens]. */
object MiscScreens {
    @JvmStatic
    fun show(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("MiscScreens") }

    @JvmStatic
    fun showMode(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("Mode") }

    @JvmStatic
    fun showModeList(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("ModeList") }

    /** The thank-you content of the feedback form. */
    @JvmStatic
    fun ThankYouContent(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.feed.nav.FormScreens.ThankYouContent() }

    @JvmStatic
    fun ConsentContentSection(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("ConsentContentSection") }

    @JvmStatic
    fun FeedBottomBar(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("FeedBottomBar") }

    @JvmStatic
    fun DegreesSliderCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.DegreesSliderCard() }

    @JvmStatic
    fun PlaceholderCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.PlaceholderCard() }

    @JvmStatic
    fun NumberSliderCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.NumberSliderCard() }

    @JvmStatic
    fun ImageButtonsWithDescriptionsCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.ImageButtonsWithDescriptionsCard() }

    @JvmStatic
    fun CardWithoutSlider(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.CardWithoutSlider() }

    @JvmStatic
    fun ImageButtonsCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { app.ui10.CardDemoScreens.ImageButtonsCard() }
}

/** The sheets showcase page. */
object SheetRouter {
    @JvmStatic
    fun show(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("SheetRouter") }
}

/** The text samples page (app.screens2's textSamples, already in this compiled form). */
object TextSampleScreens {
    @JvmStatic
    fun textSamples(changed: Int, composer: Composer) = app.screens2.textSamples(changed, composer)
}

/** The text pages of the showcase. */
object TextScreens {
    @JvmStatic
    fun textSamples(changed: Int, composer: Composer) = app.screens2.textSamples(changed, composer)

    @JvmStatic
    fun show(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("TextScreens") }

    /** The loading page shown while a placement loads. */
    @JvmStatic
    fun PlacementLoadingScreen(changed: Int, composer: Composer) =
        composeInline(composer, changed) { PlacementLoadingPage() }
}

/** The action button of the showcase, which runs the click action it is handed. */
object ActionButtons {
    @JvmStatic
    fun show(onClick: () -> Unit, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcaseButton("ActionButtons", onClick) }
}
