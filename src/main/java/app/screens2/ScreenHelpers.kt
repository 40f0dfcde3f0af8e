package app.screens2

import android.content.Context
import android.os.Build
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import localization.localizedString
import app.robot.RobotAppliance
import app.robot.maps.ActiveMapLabel
import app.robot.maps.RobotMap
import app.setup2.ApplianceState
import app.store.AppStore
import app.ui.hints.FaqHintCard
import topbar.BackHandlerState as BackNavigation
import app.ui.listitem.RowTitle
import app.ui.rows.RowTrailing
import app.ui.scaffold.ScreenScaffold
import theme.AppTheme
import app.theme.tokens.Spacing
import app.ui10.ListRows
import kotlinx.coroutines.flow.asStateFlow
import app.screens2.pairing

/**
 * Maps screen composables and small platform helpers.
 */
object ScreenHelpers {

    /**
     * The update-maps hint as ComposeCallBridge (kind 11) calls it: unless [hideHint] or there are no [maps], the
     * hint card ([UpdateMapsHint]'s title and body); its button opens the FAQ ("faqViewRoute", as
     * app.store.AppStore.openMapsFaq does), dismissing hides it.
     */
    @Composable
    @JvmStatic
    fun showUpdateMapsHint(
        hideHint: Boolean,
        maps: List<*>,
        labels: app.connectivity2.LogTag,
        hintState: app.model.MapsHintState?,
        viewModel: app.actions2.ActionViewModel,
        navController: NavController,
    ) {
        val dismissed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        if (!hideHint && !dismissed.value && maps.isNotEmpty()) {
            FaqHintCard(
                Modifier, ResourceStrings.resolve(Keys.keyOf("Maps_FAQHint_UpdateMaps_Title")),
                ResourceStrings.resolve(Keys.keyOf("Maps_FAQHint_UpdateMaps_Body")), localizedString("LearnMore_Button"),
                onButtonClick = { navController.navigate("faqViewRoute") },
                onDismiss = { dismissed.value = true }
            )
        }
    }

    /* ── Maps screen ──────────────────── */

    /** Hint card asking the user to update the robot's maps; hidden when [hideHint] is set or there are no maps. */
    @Composable
    fun UpdateMapsHint(
        hideHint: Boolean, maps: List<RobotMap>, resolver: LabelResolver,
        robot: RobotAppliance, appStore: AppStore, navController: NavController
    ) {
        // The card is skipped entirely with no maps, so a dismissed hint and an empty list look
        // the same.
        if (!hideHint && maps.isNotEmpty()) {
            val modifier = Modifier.padding(top = (AppTheme.spacing as Spacing).large)
            val title = ResourceStrings.resolve(Keys.keyOf("Maps_FAQHint_UpdateMaps_Title"))
            val modelInfo = robot.modelInfo
            // A robot with no model info is treated as not current generation and gets the other
            // body text.
            val body = if (modelInfo != null && modelInfo.isCurrentGeneration)
                ResourceStrings.resolve(Keys.keyOf("Maps_FAQHint_UpdateMaps_Body"))
            else
                ResourceStrings.resolve(Keys.keyOf("Maps_FAQHint_UpdateMaps_RX8_Body"))
            val buttonText = localizedString("LearnMore_Button")
            FaqHintCard(
                modifier, title, body, buttonText,
                onButtonClick = { appStore.openMapsFaq(navController) },
                onDismiss = { appStore.dismissMapsHint(robot) }
            )
        }
    }

    /** One row of the maps list; the divider is left out for the last map. */
    @Composable
    fun MapListItem(
        map: RobotMap, robot: RobotAppliance, index: Int, maps: List<RobotMap>,
        resolver: LabelResolver, appStore: AppStore, navController: NavController
    ) {
        val isActive = map.isActive
        // With one map, index 0 equals lastIndex, so no divider is drawn.
        val showDivider = index != maps.lastIndex
        ListRows.ListRow(
            title = RowTitle(map.name),
            trailing = RowTrailing(null) { ActiveMapLabel(isActive, resolver) },
            showDivider = showDivider,
            onClick = { appStore.openMap(isActive, robot, map, navController) }
        )
    }

    /**
     * One row of a Pure i9 robot's maps list ([MapListItem] for [robot]): the map's name, the
     * active-map label, a divider under every map but the last of [maps]; a tap opens the map's
     * editor. [viewModel] is the store the screen runs on; the row dispatches nothing to it.
     */
    @JvmStatic
    @Composable
    fun showMapsContent(
        map: app.account.AccountAlertState, robot: wellbeing.ListItemState, index: Int, maps: List<*>,
        resolver: LabelResolver, viewModel: app.actions2.ActionViewModel, navController: NavController
    ) {
        val isActive = map.isActive
        val showDivider = index != maps.lastIndex
        ListRows.ListRow(
            title = RowTitle(map.name),
            trailing = RowTrailing(null) { ActiveMapLabel(isActive, resolver) },
            showDivider = showDivider,
            onClick = { navController.navigate("rvcEditMapViewRoute/${android.net.Uri.encode(map.name)}/${robot.id}") }
        )
    }

    @Composable
    fun MapsScreen(appStore: AppStore, navController: NavController, applianceId: String) {
        val resolver = LabelResolver()
        val state by appStore.stateHolder.state.asStateFlow().collectAsState()
        // Nothing is shown unless the appliance is a robot
        val robot = state.appliances.registry.byId(applianceId) as? RobotAppliance ?: return
        // A null map list is shown as no rows rather than failing.
        val maps = robot.maps ?: emptyList()
        val isUpdating = state.mapProgress.isRunning(robot.id)
        val hideHint = state.hints.mapsHintDismissed
        val title = localizedString("MenuItem_Maps")
        ScreenScaffold(
            title = title,
            navigation = BackNavigation(onClick = navController::popBackStack)
        ) {
            item { UpdateMapsHint(hideHint, maps, resolver, robot, appStore, navController) }
            // The spinner sits between the hint and the rows, and only while this robot's map
            // update runs.
            if (isUpdating) item { CircularProgressIndicator() }
            itemsIndexed(maps) { index, map ->
                MapListItem(map, robot, index, maps, resolver, appStore, navController)
            }
        }
    }

    /* ── Text input helpers ──────────────────── */
    fun toExtractedText(text: TextFieldValue): ExtractedText {
        // The whole text is reported as a full replacement: startOffset 0 with partialStartOffset
        // -1 tells the editor to discard its copy rather than patch a range.
        val extracted = ExtractedText()
        val str = text.annotatedString.text
        extracted.text = str
        extracted.startOffset = 0
        extracted.partialEndOffset = str.length
        extracted.partialStartOffset = -1
        // Selection min/max are used so a backwards selection, such as start 7 and end 3, is still
        // reported as 3 to 7.
        extracted.selectionStart = text.selection.min
        extracted.selectionEnd = text.selection.max
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline;
        // multi-line text reports no flags.
        extracted.flags = if (!text.annotatedString.text.contains('\n')) 1 else 0
        return extracted
    }

    /* ── Attribution context ─────────────────── */
    fun getAttributionContext(context: Context): Context {
        // The result starts from the application context, and on API 34 and above it is moved to
        // the caller's virtual device when the two device ids differ.
        var ctx = context.applicationContext
        if (Build.VERSION.SDK_INT >= 34) {
            val context2Tag = context.deviceId
            val ctxTag = ctx.deviceId
            if (context2Tag != ctxTag) ctx = ctx.createDeviceContext(context2Tag)
        }
        // The caller's attribution tag is carried over only when it differs from the one already
        // on ctx; Objects.equals keeps a null tag comparable.
        val attrTag = context.attributionTag
        return if (!java.util.Objects.equals(attrTag, ctx.attributionTag)) ctx.createAttributionContext(attrTag) else ctx
    }

    /* ── Account identifier check ──────────── */
    fun hasValidIdentifier(state: ApplianceState): Boolean {
        val acc = state.pairing.account
        // The identifier must be non-null and non-empty and the details present; an empty
        // identifier counts as missing.
        return acc.identifier != null && acc.identifier.isNotEmpty() && acc.details != null
    }

}
