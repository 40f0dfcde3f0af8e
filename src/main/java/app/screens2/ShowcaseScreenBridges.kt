package app.screens2

import androidx.compose.runtime.Composer
import app.lambdas.ShowcasePage
import app.screens2.AdminMembersSection as adminMembersSection
import app.screens2.SavedNetworkEmptyState as savedNetworkEmptyState
import app.ui10.CardDemoScreens as CardDemos
import app.ui10.EmptyBottomSheet as emptyBottomSheet
import app.ui11.composeInline

/*
 * The showcase screens in the compiled form in which the merged restart lambda
 * app.lambdas.ScreenRouteContent calls them (the changed flags first, then the Composer). Kotlin
 * compiled with the Compose plugin cannot be called so from Java, so each object hands the call on
 * to the screen's composable through composeInline.
 */

/** The basic control card of the card demos. */
object BasicCardScreen {
    @JvmStatic
    fun BasicCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { CardDemos.BasicCard() }
}

/** The bottom sheet shown when no sheet is chosen. */
object BottomSheetScreens {
    @JvmStatic
    fun EmptyBottomSheet(changed: Int, composer: Composer) =
        composeInline(composer, changed) { emptyBottomSheet() }
}

/** The disabled slider card of the card demos. */
object DisabledSliderScreen {
    @JvmStatic
    fun DisabledSliderCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { CardDemos.DisabledSliderCard() }
}

/** The household members pages. */
object MemberScreens {
    /** The members list: the admin's fixed members section, whose add row does nothing here. */
    @JvmStatic
    fun MembersList(changed: Int, composer: Composer) =
        composeInline(composer, changed) { adminMembersSection(onAddMember = {}) }

    /** The page shown when no network is saved. */
    @JvmStatic
    fun SavedNetworkEmptyState(changed: Int, composer: Composer) =
        composeInline(composer, changed) { savedNetworkEmptyState() }
}

/** The modes showcase page (no file describes it: the page's name). */
object ModeScreens {
    @JvmStatic
    fun show(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("ModeScreens") }
}

/** The percent slider card of the card demos. */
object PercentSliderScreen {
    @JvmStatic
    fun PercentSliderCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { CardDemos.PercentSliderCard() }
}

/** The shape UI components page of the showcase (its route name, "ShapeUiComponents"). */
object ShapeComponentScreens {
    @JvmStatic
    fun ShapeUiComponentsListScreen(changed: Int, composer: Composer) =
        composeInline(composer, changed) { ShowcasePage("ShapeUiComponents") }
}

/** The slider-only card of the card demos. */
object SliderOnlyScreen {
    @JvmStatic
    fun SliderOnlyCard(changed: Int, composer: Composer) =
        composeInline(composer, changed) { CardDemos.SliderOnlyCard() }
}
