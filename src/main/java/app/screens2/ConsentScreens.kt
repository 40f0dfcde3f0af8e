/*
 * Builds the consent and data-privacy screens and holds helpers that place text-selection handle
 * anchors. ConsentNavigation gets a ScanStatus view model through ScanStatusFactory and calls
 * handleConsentState on every composition. handleConsentState reads the one-shot message, dialog
 * and navigation requests and sets each `show` flag back to false once it has acted on it. The
 * selection helpers work as a chain. selectionWithBoundaries and boundaryAnchor snap both raw
 * handle offsets to a BoundaryFunction range. updatedAnchor decides, while a handle is dragged,
 * whether it snaps to a word boundary or stays at the raw offset.
 */
@file:JvmName("ConsentScreens")
package app.screens2

import components.ConfirmationDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import app.screens2.BoundaryFunction
import app.screens2.CrossStatus
import app.screens2.SelectableInfo
import app.screens2.Selection
import app.screens2.SingleSelectionLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.filter.Temperature
import app.coldstorage.TemperatureSetting
import app.consent.ConsentActions
import app.consent.ConsentBody
import app.consent.ScanStatus
import app.consent.factory.ScanStatusFactory
import app.consent.list.ConsentListItem
import app.consent.marketing.MarketingChannelsSection
import app.consent.marketing.MarketingConsentSection
import app.connectivity2.LabelResolver
import app.api.textKey
import app.connectivity2.localized
import app.animation.LogLevel2
import app.privacy.DataPrivacyBody
import app.privacy.showPendingMessages
import theme.AppTheme
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.ui.components.MarkdownText
import navigation.backNavigationIcon
import scaffold.AppScaffold
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import app.snackbar.rememberSnackbarController
import app.uievent.ShowDialog
import org.koin.compose.koinInject
import java.util.Locale

@Composable
fun EmailUpdatesContent(
    axisConfig: LabelResolver,
    enabledMarketingChannels: MutableState<Any?>,
    maxValue: String,
    groupUrl: String,
    accountState: AccountState,
    onClick: ActionViewModel,
) {
    // The screen is stacked with equal large spacing: intro link text, two bordered marketing
    // sections, then the privacy link text.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
    ) {
        MarkdownText(
            modifier = Modifier.testTag("EmailUpdatesView link for agree to receive marketing"),
            text = axisConfig.format(
                textKey("Consents_Intro"),
                String.format(Locale.ROOT, "[%s](%s)", localized(textKey("IxretraGroup_Title")), groupUrl),
            ),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
        ButtonBar(style = ButtonParams(CardDefaults.Standard)) {
            // Both marketing sections get the same enabledMarketingChannels state instance, along
            // with the same resolver, account state and action view model.
            MarketingConsentSection(axisConfig, enabledMarketingChannels, accountState, onClick)
        }
        ButtonBar(style = ButtonParams(CardDefaults.Standard)) {
            MarketingChannelsSection(axisConfig, enabledMarketingChannels, accountState, onClick)
        }
        MarkdownText(
            modifier = Modifier.testTag("EmailUpdatesView link for data privacy"),
            text = localized(textKey("Consents_DataPrivacy")).replace(
                "{" + textKey("PrivacyAndTerms_Body_Placeholder_US") + "}",
                String.format(
                    Locale.ROOT,
                    "[%s](%s)",
                    localized(textKey("PrivacyAndTerms_Body_Placeholder_US")),
                    maxValue,
                ),
            ),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
    }
}

@Composable
fun DataPrivacyScreen() {
    val axisConfig: LabelResolver = koinInject()
    val snackbar = rememberSnackbarController()
    // An enabled handler with an empty body consumes system back presses, so back does nothing on
    // this screen.
    BackHandler(enabled = true) {}
    // The Unit key runs this once when the screen enters composition, not again on recomposition.
    LaunchedEffect(Unit) {
        showPendingMessages(snackbar, axisConfig)
    }
    AppScaffold(
        scrollable = false,
        snackbarHost = { AppSnackbarHost(snackbar) },
        content = { DataPrivacyBody() },
    )
}

@Composable
fun ConsentNavigation(
    onClick: ActionViewModel,
    navController: NavController,
) {
    val axisConfig: LabelResolver = koinInject()
    // The view model is scoped to the current ViewModel owner through the factory, so the same
    // ScanStatus instance survives recompositions.
    val viewModel: ScanStatus = viewModel(factory = ScanStatusFactory(onClick))
    val uiState = viewModel.uiState
    val snackbar = rememberSnackbarController()
    // This runs during composition on every recomposition, before the scaffold is built, so
    // pending requests are handled each time the state changes.
    handleConsentState(viewModel, navController, snackbar)
    val path = viewModel.title
    AppScaffold(
        scrollable = false,
        title = path,
        navigationIcon = backNavigationIcon(false, navController::popBackStack),
        snackbarHost = { AppSnackbarHost(snackbar) },
        bottomBar = { ConsentActions(axisConfig, uiState, viewModel) },
        content = { ConsentBody(axisConfig, uiState, viewModel) },
    )
}

@Composable
fun ConsentList(
    list: List<Any?>,
    setting: TemperatureSetting,
    measureResult: Temperature,
    viewModel: Function1<*, *>,
) {
    ButtonBar(style = ButtonParams(CardDefaults.Standard)) {
        ConsentListItem(list, setting, measureResult, viewModel)
    }
}

@Composable
fun handleConsentState(
    fxn: ScanStatus,
    result: NavController,
    axisConfig: SnackbarController,
) {
    // `show` works as a one-shot flag: it is checked here and written back as false below, so each
    // message reaches the snackbar once.
    val state = fxn.value.show
    val label = fxn.messageState
    if (state) {
        // A message with isError set is shown at warning level; any other message is shown at info
        // level.
        axisConfig.show(
            if (fxn.value.isError) LogLevel2.WARNING else LogLevel2.INFO,
            fxn.value.message,
        )
        label.value = fxn.value.copy(show = false)
    }
    if (fxn.dialog.show) {
        fxn.dialog.showErrorDialog()
        label.value = fxn.value.copy(show = false)
    }
    if (fxn.navigation.show) {
        // An empty route means go back: the back stack is popped. Any other route is navigated to
        // directly.
        if (fxn.navigation.route.length == 0) {
            result.popBackStack()
        } else {
            result.navigate(fxn.navigation.route)
        }
        // Setting the navigation request's `show` to false keeps the same navigation from firing
        // again on the next recomposition.
        val iValue = fxn.navigation.copy(show = false)
        fxn.navigationState.value = iValue
    }
}

fun selectionWithBoundaries(layout: SingleSelectionLayout, boundaryFunction: BoundaryFunction): Selection {
    // Both anchors are derived from the same layout info. The crossed flag decides which side of
    // each boundary every handle takes.
    val crossed = layout.crossStatus == CrossStatus.CROSSED
    val info = layout.info
    return Selection(
        boundaryAnchor(info, crossed, true, boundaryFunction),
        boundaryAnchor(info, crossed, false, boundaryFunction),
        crossed,
    )
}

fun updatedAnchor(
    layout: SingleSelectionLayout,
    info: SelectableInfo,
    previous: Selection.AnchorInfo,
): Selection.AnchorInfo {
    var anchor = previous
    val isStartHandle = layout.isStartHandle
    val rawEnd = info.rawEndHandleOffset
    val rawStart = info.rawStartHandleOffset
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    // Both lazies use no synchronization because they are read only on this call's thread. The
    // line lookup and the snapped anchor are computed only when a branch needs them.
    val currentLine = lazy(LazyThreadSafetyMode.NONE) {
        info.textLayoutResult.getLineForOffset(currentOffset)
    }
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val snapped = lazy(LazyThreadSafetyMode.NONE) {
        snappedAnchor(info, currentOffset, otherOffset, layout, currentLine)
    }
    // Any anchor from another selectable, or a first drag, snaps straight to the word boundary.
    // Only when the previous anchor is in this same selectable is the finer handling below used.
    if (info.anchorForOffset(currentOffset).selectableId != previous.selectableId) {
        anchor = snapped.value
    } else {
        val previousRaw = info.rawPreviousHandleOffset
        // If the handle has not moved since the previous raw offset, the previous anchor is
        // returned unchanged.
        if (currentOffset != previousRaw) {
            val layoutResult = info.textLayoutResult
            val previousLine = layoutResult.getLineForOffset(previousRaw)
            // A move onto another text line always snaps to the word boundary.
            if (currentLine.value != previousLine) {
                anchor = snapped.value
            } else {
                val previousOffset = previous.offset
                val wordBoundary = layoutResult.getWordBoundary(previousOffset)
                // On the same line, a move counts as expanding when a start handle (uncrossed) or
                // an end handle (crossed) moves left, and in the opposite cases when it moves
                // right. For example, an uncrossed start handle that moves from raw 12 to raw 10
                // is expanding.
                anchor = if (previousRaw == -1 ||
                    currentOffset != previousRaw &&
                    (
                        if (isStartHandle xor (
                                when {
                                    rawStart < rawEnd -> CrossStatus.NOT_CROSSED
                                    rawStart > rawEnd -> CrossStatus.CROSSED
                                    else -> CrossStatus.COLLAPSED
                                } == CrossStatus.CROSSED
                                )
                        ) {
                            currentOffset < previousRaw
                        } else {
                            currentOffset > previousRaw
                        }
                        )
                ) {
                    // Leaving a word that was not selected at its edge snaps only to the raw offset
                    if (previousOffset != wordBoundary.start && previousOffset != wordBoundary.end) {
                        info.anchorForOffset(currentOffset)
                    } else {
                        snapped.value
                    }
                } else {
                    // Shrinking the selection never snaps: the anchor follows the raw offset
                    // exactly.
                    info.anchorForOffset(currentOffset)
                }
            }
        }
    }
    return anchor
}

fun boundaryAnchor(
    info: SelectableInfo,
    crossed: Boolean,
    isStartHandle: Boolean,
    boundaryFunction: BoundaryFunction,
): Selection.AnchorInfo {
    val boundary = boundaryFunction.getBoundary(
        if (isStartHandle) info.rawStartHandleOffset else info.rawEndHandleOffset,
        info,
    )
    // The side is chosen by crossed xor isStartHandle. Uncrossed, the start handle takes
    // boundary.start and the end handle takes boundary.end. Crossed, the two swap, so each handle
    // still grows outward past the whole unit.
    val offset = if (crossed xor isStartHandle) boundary.start else boundary.end
    return info.anchorForOffset(offset)
}

fun anchorWithOffset(anchor: Selection.AnchorInfo, info: SelectableInfo, offset: Int): Selection.AnchorInfo {
    // The new anchor keeps the old selectableId but takes its bidi run direction from the text
    // layout at the new offset.
    val direction = info.textLayoutResult.getBidiRunDirection(offset)
    return Selection.AnchorInfo(direction, offset, anchor.selectableId)
}

@Composable
fun ShowDialog.showErrorDialog() {
    val fArr = buttons.confirm
    val cap = buttons.dismiss
    if (fArr != null && cap != null) {
        ConfirmationDialog(
            title = title,
            text = text,
            icon = icon,
            confirmText = fArr.text,
            onConfirm = fArr.onClick,
            dismissText = cap.text,
            onDismiss = cap.onClick,
        )
    }
}

/** ConsentScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun ConsentScreen(appliance: app.appliance13.ApplianceModel, navController: androidx.navigation.NavController, snackbarController: app.snackbar.SnackbarController, composer: androidx.compose.runtime.Composer, changed: Int) {
    showPlaceholderScreen("ConsentScreen", navController, composer, changed)
}
