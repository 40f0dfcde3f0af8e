/*
 * Holds Compose screens and small helpers for the ui11 package, exposed to Java as
 * ScreenHelpersKt. ItemSummary draws one feed header row with an icon, a title and a time.
 * showChangeToDuctDialog connects a Koin-provided view model to a Panel, a snackbar host, a mode
 * selector and a confirmation dialog, with a remembered flag that links the footer to the dialog.
 * showMainScreen wraps MainScreen in a Panel whose back navigation pops the stack. The node
 * extension checks whether an offset falls inside a node's root-relative bounds, and the string
 * extension parses a nullable string into a JSONObject or returns null.
 */
@file:JvmName("ScreenHelpersKt")
package app.ui11

import app.ui10.IconView
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import app.api.Keys as StringTable
import app.brightness.FilterToggle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import app.feed12.FeedContent
import app.feed5.FeedTimeFormatter
import app.ui5.Panel
import app.panel.PanelStyle
import app.panel.header.PanelAction
import app.panel.header.PanelHeader
import components.ConfirmationDialog
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

import theme.AppTheme
import app.logging.LogLevel
import app.coroutine.HoodEvsaTecViewModel2 as HoodEvsaTecViewModel
import app.coroutine.HoodDuctMessage as ApplianceNameUpdate
import app.chart.ListItem
import app.ui11.CurrentSnackbarController as SnackbarController
import app.remote.MainViewModel as MainScreenViewModel
import androidx.compose.material3.Text
@Composable
fun ItemSummary(feed: FeedContent?) {
    // A null feed composes nothing.
    feed ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.spaceS)
            .padding(horizontal = AppTheme.dimensions.spaceXXL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconView(
            painter = painterResource(iconResourceFor(feed.iconType)),
            contentDescription = feed.iconDescription,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconDefault)
        )
        // weight with fill set to true gives the header all the width left after the icon and the
        // status. A long header is therefore ellipsized before the status is squeezed.
        Text(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = AppTheme.dimensions.spaceM),
            text = feed.cardHeaderText,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )
        // The status takes only the width of its content at the end of the row and shows the
        // abbreviated form of the text derived from createdAtUTC.
        val status = FeedTimeFormatter.formatFeedStatus(feed.createdAtUTC)
        Text(
            text = status.abbreviated,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun showChangeToDuctDialog(
    navController: NavController,
    args: String?,
    isConfirmation: Boolean,
    allowedToAlterTheme: Boolean
) {
    // The view model is built with args, isConfirmation and allowedToAlterTheme as Koin
    // parameters. The same three values are passed again to onFilterStateChanged below.
    val confirmationViewModel: HoodEvsaTecViewModel = koinViewModel {
        parametersOf(args, isConfirmation, allowedToAlterTheme)
    }
    val state = confirmationViewModel.uiState.collectAsState().value
    val name = confirmationViewModel.nameState.collectAsState().value
    val labelResolver: LabelResolver = GlobalContext.get().get()
    // saveDone controls the confirmation dialog. The footer receives it, and both dialog buttons
    // reset it to false. Because it is remembered, it keeps its value across recompositions.
    val saveDone = remember { mutableStateOf(false) }

    val snackbarHostState = SnackbarController.current

    // Index 0 is ON and index 1 is OFF. defaultValue below relies on this order: ON picks the
    // first label, and any other mode picks the second.
    val listItems = kotlin.collections.listOf(
        ListItem(29, null, resolveLabel(FilterToggle.ON.labelKey()), null, false),
        ListItem(29, null, resolveLabel(FilterToggle.OFF.labelKey()), null, false)
    )
    val defaultValue = listItems[if (state.selectedFilterMode == FilterToggle.ON) 0 else 1].label

    // This branch runs during composition whenever name.visible holds, and clearError is called
    // right after the message is shown.
    if (name.visible) {
        when (name.type) {
            ApplianceNameUpdate.UpdateType.Failure -> snackbarHostState.showSnackbarWithDefaults(LogLevel.WARNING, name.message)
            ApplianceNameUpdate.UpdateType.Success -> snackbarHostState.showSnackbarWithDefaults(LogLevel.SUCCESS, name.message)
            else -> snackbarHostState.showSnackbarWithDefaults(LogLevel.INFO, name.message)
        }
        confirmationViewModel.clearError()
    }

    // The effect starts on first composition and restarts each time state.isChanged changes value,
    // which cancels the previous run.
    LaunchedEffect(state.isChanged) {
        confirmationViewModel.onFilterStateChanged(
            state,
            navController,
            isConfirmation,
            allowedToAlterTheme,
            args
        )
    }

    Panel(
        topBar = PanelHeader(navBack = { navController.popBackStack() }),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        style = PanelStyle.Default,
        footer = { ChangeToDuctFooter(state, confirmationViewModel, saveDone) },
        body = {
            ModeSelectorView(confirmationViewModel, allowedToAlterTheme, state, labelResolver, listItems, defaultValue)
        }
    )

    val isDialogVisible = saveDone.value
    val title = resolveLabel(StringTable.textKey("Dialog_ChangeToDuct_Header"))
    val message = resolveLabel(StringTable.textKey("Dialog_ChangeToDuct_Body"))
    val cancelText = resolveLabel(StringTable.textKey("Cancel_Button"))
    val confirmText = resolveLabel(StringTable.textKey("Switch_Button"))
    val onDismiss = { saveDone.value = false }
    // Confirming hides the dialog before asking the view model to switch to duct.
    val onConfirm = {
        saveDone.value = false
        confirmationViewModel.switchToDuct()
    }
    ConfirmationDialog(isDialogVisible, title, message, state.applianceName, cancelText, onDismiss, confirmText, onConfirm)
}

@Composable
fun showMainScreen(
    navController: NavController,
    viewModel: MainScreenViewModel?
) {
    val stringResolver = koinInject<LabelResolver>()
    // Both the header's back navigation and the panel action pop the back stack.
    Panel(
        topBar = PanelHeader(navBack = { navController.popBackStack() }),
        action = PanelAction(false, { navController.popBackStack() }),
        style = PanelStyle.Default,
        body = {
            MainScreen(viewModel, stringResolver, false, navController)
        }
    )
}

/**
 * Checks whether [offset] lies within the root-relative bounds of this node's layout.
 */
fun DelegatableNode.isOffsetInsideLayoutBounds(offset: Offset): Boolean {
    // A detached node, or a detached tail on the inner coordinator, reports false instead of
    // querying coordinates.
    if (!node.isAttached) {
        return false
    }
    val coordinator = requireLayoutNode().nodes.innerCoordinator
    if (!coordinator.tail.isAttached) {
        return false
    }
    val size = coordinator.size
    // Converting the local origin with localToRoot gives the layout's top-left corner in root
    // coordinates.
    val topLeft = coordinator.localToRoot(Offset.Zero)
    val left = topLeft.x
    val top = topLeft.y
    val bottom = size.height + top
    // Both ranges are inclusive, so points on the edges count as inside. A layout 100 wide at left
    // 20 accepts x from 20 to 120.
    return offset.x in left..(size.width + left) && offset.y in top..bottom
}

fun String?.toJsonObjectOrNull(): JSONObject? {
    if (this == null) {
        return null
    }
    // A null receiver returns null before parsing. Malformed JSON prints the exception message to
    // standard output and returns null.
    return try {
        JSONObject(this)
    } catch (e: JSONException) {
        println(
            "ADYEN: " +
                    "toJSONObject: ${e.message}"
        )
        null
    }
}
