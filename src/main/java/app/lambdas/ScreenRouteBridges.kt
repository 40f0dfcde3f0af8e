package app.lambdas

import androidx.compose.runtime.Composer
import app.ui11.composeInline

/**
 * Screens under the holder names that the merged restart lambdas of this package import, in the
 * compiled form they call them in where the holder itself lacks that form (ScreenRouteContent:
 * changed flags first; NavGroupContent: click action, Composer, changed flags).
 */
object ScreenRouteBridges {
    /** app.ui10.CardDemoScreens' text buttons card, changed flags first. */
    object CardDemoScreens {
        @JvmStatic
        fun TextButtonsCard(changed: Int, composer: Composer) =
            composeInline(composer, changed) { app.ui10.CardDemoScreens.TextButtonsCard() }
    }

    /** The household screens' buttons and sections that NavGroupContent shows. */
    object HouseholdScreens {
        /** The button that shares the household's location, running [onClick]. */
        @JvmStatic
        fun ShareLocationButton(onClick: () -> Unit, composer: Composer, changed: Int) =
            composeInline(composer, changed) { ShowcaseButton("ShareLocation", onClick) }
    }

    /** The home screens' shape UI components page, whose button runs [onClick]. */
    object HomeScreens {
        @JvmStatic
        fun ShapeUiComponentsListScreen(onClick: () -> Unit, composer: Composer, changed: Int) =
            composeInline(composer, changed) { ShowcasePage("ShapeUiComponents", onClick) }
    }

    /** The design system's button, running [onClick]. */
    object AppButton {
        @JvmStatic
        fun show(onClick: () -> Unit, composer: Composer, changed: Int) =
            composeInline(composer, changed) { ShowcaseButton("AppButton", onClick) }
    }
}
