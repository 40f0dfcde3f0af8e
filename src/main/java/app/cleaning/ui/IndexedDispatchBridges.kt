package app.cleaning.ui

import androidx.compose.runtime.Composer
import advisor.ui.CareAdvisorViewModel
import app.fridge.control2.FridgeController
import app.listitem.ListItemDataHorizontallyDivided
import app.navigation9.composeInto
import app.topbar.TopBarHost
import app.ui.components2.ButtonData
import app.wellbeing.Robot
import branding.TopBarConfig
import app.cleaning3.AltaRo
import icemaker.IceMakerViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning

/**
 * The compiled-form calls (explicit Composer and changed int) that app.cleaning.ui.IndexedDispatchAction
 * makes, under the class names its imports give, where the composable it names is written in the
 * tree under another name or for another type. Each hands on to the tree's own composable: Kotlin
 * compiled with the Compose plugin cannot pass a Composer itself, so each composes its call
 * through app.navigation9.composeInto.
 */
object IndexedDispatchBridges {

    /** Kind 1: the area and time card of the robot's running session (app.screens2.SurfaceAreaInfo). */
    object RobotScreens2 {
        @JvmStatic
        fun SurfaceAreaInfo(state: ListItemState, composer: Composer, changed: Int) {
            val robot = Robot(
                id = state.id,
                name = state.name,
                type = state.type,
                created = state.created,
                calneTec = state.calneTec,
                connectionState = state.connectionState,
                altaRo = state.sessionHolder as? AltaRo,
            )
            composeInto(composer, changed) { app.screens2.SurfaceAreaInfo(robot) }
        }
    }

    /** Kind 5: the caption of a history cleaning, its map name (app.ui10.ScreenHelpers.HistoryMapName). */
    object ScreenHelpers {
        @JvmStatic
        fun Caption(history: WellbeingRvcI9HistoryCleaning, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui10.ScreenHelpers.HistoryMapName(history) }
        }
    }

    /**
     * Kind 16: the ice maker's header, drawn from the ice maker view model that the ice maker
     * screen gets from Koin (here without screen arguments); [controller] is the fridge's.
     */
    object IceMakerScreenKt {
        @JvmStatic
        fun IceMakerHeader(controller: FridgeController, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                val viewModel: IceMakerViewModel = koinViewModel { parametersOf(null) }
                app.screens2.IceMakerHeader(viewModel)
            }
        }
    }

    /** Kind 17: a row of the settings section's buttons (app.screens2.ButtonRow). */
    object SettingsSection {
        @JvmStatic
        fun renderSettings(buttons: Array<ButtonData>, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.screens2.ButtonRow(*buttons) }
        }
    }

    /** Kind 21: the care advisor's observer on the SolroNix screen (app.ui11.ObserveAdvisorCallbacks). */
    object SolroNixScreenKt {
        @JvmStatic
        fun ObserveNavigation(viewModel: CareAdvisorViewModel, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.ObserveAdvisorCallbacks(viewModel) }
        }
    }

    /** Kind 23: a horizontally divided history row; the item carries no fields, so nothing is drawn. */
    object SnackBarHost {
        @JvmStatic
        fun renderHost(item: ListItemDataHorizontallyDivided, composer: Composer, changed: Int) {
        }
    }

    /** Kind 25: the system bars above a screen without a top bar, set up with the brand's top bar config. */
    @JvmStatic
    fun renderTopBarHost(host: TopBarHost, changed: Int, composer: Composer) {
        composeInto(composer, changed) { host.Configure(TopBarConfig) }
    }
}
