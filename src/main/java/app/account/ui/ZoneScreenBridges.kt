package app.account.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.ui10.ComposeScreens as TreeComposeScreens
import checkout.StatefulViewModel5
import org.koin.androidx.compose.koinViewModel
import app.cleaning.CleaningArea
import app.connectivity2.LabelResolver
import app.navigation9.PlainDestination
import wellbeing.ListItemState

/**
 * Screens that this package's compiled lambdas call in another shape than the tree's screens take
 * (the tree's way: app.coroutine.timed.TimedScreenBridges). Each nested object
 * stands under the holder's name and hands the call on to the screen.
 */
object ZoneScreenBridges {
    /** app.ui10.ComposeScreens. */
    object ComposeScreens {
        /**
         * The zone editor as [ZoneSaveAdapter] calls it, with the app's view model: the editor
         * takes its own view model (the zone editor store of Koin), the other arguments in their order.
         */
        @JvmStatic
        @Composable
        @Suppress("UNUSED_PARAMETER")
        fun ZoneEditorScreen(
            zoneId: String,
            actionViewModel: ActionViewModel,
            navController: NavController,
            mapId: String,
            onEditMap: () -> Unit,
            onEditZone: () -> Unit,
            onAddCleanZoneNext: () -> Unit,
            onAddAvoidZoneNext: () -> Unit,
        ) {
            TreeComposeScreens.ZoneEditorScreen(
                zoneId, koinViewModel<StatefulViewModel5>(), navController, mapId,
                onEditMap, onEditZone, onAddCleanZoneNext, onAddAvoidZoneNext,
            )
        }

        /**
         * The zone edit screen as app.settings2.SettingsLambda calls it (mode 1). No file gives its
         * content and the tree has no screen of this shape: it shows its title key and a back
         * button that runs [onDismiss] (app.navigation9.PlainDestination).
         */
        @JvmStatic
        @Composable
        @Suppress("UNUSED_PARAMETER")
        fun ZoneEditScreen(
            actionViewModel: ActionViewModel,
            item: ListItemState,
            mode: ZoneEditMode,
            area: CleaningArea,
            enabled: Boolean,
            visible: Boolean,
            flag: Boolean,
            labelResolver: LabelResolver,
            onEvent: (Any?) -> Unit,
            onChange: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            PlainDestination("ZoneEditScreen", null, actions = listOf("Back" to onDismiss))
        }
    }
}
