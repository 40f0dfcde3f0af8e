/*
 * Groups Compose screens and accessibility helpers used around the map screens. The status panel
 * shows an inline top bar and a back action only for the account-services-unavailable status. The
 * rename screen reads the device from the action view model's store, checks the typed name, and
 * passes the name state and form helpers to MapNameForm. populateAccessibilityNode gives children
 * of a selectable group row and column positions, and calls hasClosePoints on the selectable
 * siblings to decide whether they form a row or a column. The last two helpers forward a handler's
 * value to a callback and open a URL with the handler's activity.
 */
package app.ui10

import app.ui10.ActivityActionHandler as ActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import androidx.navigation.NavController
import app.screens2.LaunchedOnce
import forms.NameFieldController
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import app.text.TextFormatter
import app.core.Translator
import localization.localizedString
import maps.MapInfo
import naming.NameRule
import navigation.onStop
import org.koin.compose.koinInject
import app.ui5.FullPanel
import app.ui10.PowerModes as PowerModeSetting
import robot.MapCapableDevice
import status.AppStatus
import app.api.textKey
import topbar.BackHandlerState
import topbar.TopBarType
import web.UrlOpener
import app.actions2.ActionViewModel as ZoneCommandLambda

/**
 * Utility functions for map state, account services, and accessibility.
 */
object MapScreenHelpers {

    /**
     * Only ACCOUNT_SERVICES_UNAVAILABLE gets the inline top bar and a back handler that calls
     * onBack; every other status renders with neither, and all statuses use low power mode.
     */
    @JvmStatic
    @Composable
    fun AppStatusContent(appStatus: AppStatus, onBack: () -> Unit = {}) {
        val isError = appStatus == AppStatus.ACCOUNT_SERVICES_UNAVAILABLE
        FullPanel(
            scrollable = false,
            topBarType = if (isError) TopBarType.INLINE else null,
            onBack = if (isError) BackHandlerState(6, onBack, null) else null,
            powerMode = PowerModeSetting.LowPowerMode,
            content = { AppStatusMessage(appStatus) }
        )
    }

    /**
     * Serves both naming a new map and renaming a saved one, telling them apart by map.isSaved.
     */
    @Composable
    fun MapRenameScreen(
        mapId: String,
        zoneCommands: ZoneCommandLambda,
        navController: NavController,
        deviceId: String,
        onSaveNewMapSuccess: () -> Unit
    ) {
        val appState = zoneCommands.store.state.asStateFlow().collectAsState(EmptyCoroutineContext)
        // When the device is missing or not map-capable the composable returns early and emits
        // nothing.
        val device = mapCapable(appState.value.home.devices.findById(deviceId)) ?: return
        val maps = device.maps ?: emptyList()
        // Remembered without keys, so the map found on first composition is kept even if
        // device.maps changes later; an unknown mapId falls back to a default MapInfo().
        val map = remember { maps.firstOrNull { it.id == mapId } ?: MapInfo() }
        val name = remember { mutableStateOf(map.name) }
        val validation = NameRule.NAMING_24CHARS.validator(name.value)
        // An unsaved map always counts as changed; a saved one needs a trimmed name that differs,
        // so saved "Home" with typed "Home " leaves Save disabled.
        val isChanged = if (map.isSaved) map.name != name.value.trim() else true
        // A null validation result means the name has no issue; a non-error result such as a
        // warning still allows saving.
        val canSave = (validation == null || !validation.isError) && isChanged
        val translator: Translator = koinInject()
        val fieldController = NameFieldController()
        // Runs loadMap a single time for this device and map, not on every recomposition.
        LaunchedOnce { zoneCommands.loadMap(device, map) }
        val formatter = TextFormatter()
        // The header is picked once, from whether the map was saved at first composition.
        val title = remember {
            if (!map.isSaved) {
                localizedString(textKey("Maps_NameMap_Header"))
            } else {
                localizedString(textKey("RenameMap_Header"))
            }
        }
        FullPanel(
            modifier = Modifier.imePadding(),
            title = title,
            onBack = onStop(navController::popBackStack, null),
            powerMode = PowerModeSetting.Default,
            content = {
                MapNameForm(
                    formatter,
                    canSave,
                    map,
                    zoneCommands,
                    device,
                    onSaveNewMapSuccess,
                    translator,
                    fieldController,
                    navController,
                    name
                )
            }
        )
    }

    /**
     * Returns true when the summed distances between neighbouring node positions
     * are larger horizontally than vertically.
     */
    fun hasClosePoints(list: ArrayList<SemanticsNode>): Boolean {
        // Fewer than two nodes leave no distances to sum, so such a list is treated as horizontal.
        if (list.size < 2) return true
        val distances = if (list.size == 0 || list.size == 1) emptyList() else {
            val result = ArrayList<Offset>()
            var previous = list[0]
            // Walks neighbours in list order; each distance is the absolute per-axis gap between
            // bounds centres, for example centres (0,0), (100,10), (200,0) give (100,10) twice.
            for (current in list.subList(1, list.size)) {
                val distance = Offset(
                    Math.abs(previous.boundsInRoot.center.x - current.boundsInRoot.center.x),
                    Math.abs(previous.boundsInRoot.center.y - current.boundsInRoot.center.y)
                )
                result.add(distance)
                previous = current
            }
            result
        }

        // A single distance is used as is; several are added per axis, so the example above totals
        // (200,20).
        val total = if (distances.size == 1) {
            distances.first()
        } else {
            distances.reduce { sum, distance -> sum + distance }
        }

        // Strict comparison: the example (200,20) returns true, while equal totals count as
        // vertical and return false.
        return total.y < total.x
    }

    /**
     * Fills the collection item info of [compat] from the semantics of [node]
     * and of its selectable siblings.
     */
    fun populateAccessibilityNode(
        compat: AccessibilityNodeInfoCompat,
        node: SemanticsNode
    ) {
        // Item info on the node itself is written out first, with its own row, column and spans.
        val itemInfo = node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
        // Spans come from the node's own item info; the heading flag is always false and a missing
        // Selected value counts as not selected.
        if (itemInfo != null) {
            val selected = node.config.getOrNull(SemanticsProperties.Selected) ?: false
            compat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(itemInfo.rowIndex, itemInfo.rowSpan, itemInfo.columnIndex, itemInfo.columnSpan, false, selected))
        }

        // A root node has no siblings to position, so only the step above applies.
        val parent = node.parent ?: return
        // Only children of a selectable group get derived positions, which replace any item info
        // set above.
        if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
            val collectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)
            // A parent whose collection info has a negative row or column count gets no derived
            // positions.
            if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
                return
            }
            // Only nodes that themselves carry the Selected property are placed among their
            // selectable siblings.
            if (!node.config.contains(SemanticsProperties.Selected)) {
                return
            }

            val selectableNodes = ArrayList<SemanticsNode>()
            // index counts selectable siblings placed before this node; with three selectable
            // siblings at placeOrder 0, 1 and 2, the node at 2 gets index 2.
            val children = parent.replacedChildren
            var index = 0
            for (child in children) {
                if (child.config.contains(SemanticsProperties.Selected)) {
                    selectableNodes.add(child)
                    if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                        index++
                    }
                }
            }
            if (!selectableNodes.isEmpty()) {
                val horizontal = hasClosePoints(selectableNodes)
                // A horizontal group becomes one row with index as the column; a vertical group
                // becomes one column with index as the row, each with spans of 1.
                val rowIndex = if (horizontal) 0 else index
                val columnIndex = if (horizontal) index else 0
                val selected = node.config.getOrNull(SemanticsProperties.Selected) ?: false
                compat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, false, selected))
            }
        }
    }

    fun notifyCallback(
        handler: ActionHandler,
        callback: Function1<Any, Unit>
    ) {
        // Passes the handler's current value to the callback, once per call.
        callback.invoke(handler.value)
    }

    fun openUrl(handler: ActionHandler, urlString: String) {
        // Opens the URL through the handler's activity.
        UrlOpener.open(handler.activity, urlString)
    }
}
