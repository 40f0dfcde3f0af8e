/*
 * Draws an appliance's history section and a dehumidifier's drain instructions with Compose.
 * HistoryScreen collects the summary view model's state and converts it with historyViewState.
 * showHistoryItem then picks a branch by state type: entry states go to a list, and summary states
 * go to a clickable card built from showSummaryItem, showRowGrid and showDetailRow. Every tap in
 * the history section ends in openCareHistory, which logs an analytics event through the view
 * model's cacheSource before it navigates to the "careHistoryView" route. DrainTypeScreen reads
 * the appliance registry from the action view model's dispatcher, fetches localized steps and
 * renders one of them through showDrainInfo inside a FullPanel.
 */
package app.ui10

import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.model.Appliance
import backgrounds.SurfaceBackground
import cards.AppCard
import cards.CardStyle
import cards.CardVariant
import carehistory.CareHistoryViewState as CareHistorySummaryViewState
import carehistory.HistoryEntriesState
import model.HistoryEntry
import carehistory.HistorySummaryState
import carehistory.SummaryMetric
import components.AppDivider
import app.ui10.SectionHeader
import app.screens2.VerticalSpace
import wellbeing.DrainMode
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingDehumidifierDrainInstructions2 as WellbeingDehumidifierDrainInstructions
import app.divider.DividerOrientation
import app.divider.DividerSize
import emptystate.EmptyCardContent
import instructions.DrainInstructionsProvider
import kotlinx.coroutines.flow.asStateFlow
import localization.Localizer
import localization.localizedText
import localization.translate
import app.appliance13.ApplianceModel
import navbar.NavigationAction
import app.ui.topbar.NavigationIcon
import topbar.TitleStyle
import org.koin.compose.koinInject
import app.ui5.FullPanel
import app.ui5.NoInsets
import app.ui11.AppText
import shared.EmptyState
import shared.ItemList
import extensions.addApplianceParams as addApplianceInfo
import shared.isActiveAppliance
import app.tracking.setScreenName
import app.strings.stringKey
import care.history.HistorySummaryViewModel
import theme.AppTheme
import util.LocaleConfig
import util.TextFormatter
import app.ui.widgets.HorizontalListItemData
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * History section of an appliance: header that opens the care history, followed by the history content.
 */
@Composable
fun HistoryScreen(
    appliance: ApplianceModel,
    summaryState: HistorySummaryViewModel,
    navController: NavController
) {
    // The injected localizer supplies both the header's accessibility description and its visible
    // title, so both read the same translated text.
    val localizer: Localizer = koinInject()
    // collectAsState makes this composable recompose on each new uiState emission, and the
    // delegate always reads the latest value.
    val uiState by summaryState.uiState.collectAsState()
    // clearAndSetSemantics drops the header's child semantics and leaves one node, so a screen
    // reader hears only the translated title.
    SectionHeader(
        modifier = Modifier
            .padding(horizontal = AppTheme.defaults.dimens.horizontalPadding)
            .clearAndSetSemantics {
                contentDescription = translate(localizer, "Remote_History_Title")
                // The accessibility click runs the same navigation as the visual onClick.
                // Returning true reports the action as handled.
                onClick {
                    openCareHistory(summaryState, appliance, navController)
                    true
                }
            },
        iconRes = 2131165767,
        title = translate(localizer, "Remote_History_Title"),
        onClick = { openCareHistory(summaryState, appliance, navController) }
    )
    // historyViewState may yield null, and then showHistoryItem draws nothing. The entry callback
    // ignores which entry was tapped and always opens the whole history.
    showHistoryItem(
        modifier = Modifier.padding(horizontal = AppTheme.defaults.dimens.horizontalPadding),
        state = historyViewState(uiState),
        localizer = localizer,
        onEntryClick = { openCareHistory(summaryState, appliance, navController) },
        onSummaryClick = { openCareHistory(summaryState, appliance, navController) }
    )
    VerticalSpace(AppTheme.defaults.dimens.bottomSpacing)
}

/**
 * Logs the analytics event matching the appliance and opens the care history view.
 */
fun openCareHistory(
    model: HistorySummaryViewModel,
    appliance: ApplianceModel?,
    navController: NavController
) {
    // The val is declared without a value and assigned exactly once in each branch, which Kotlin
    // accepts for a local val.
    val event: AnalyticsEvent
    // A null appliance takes the else branch, just as an inactive one does. The branches differ
    // only in the event name and screen name logged.
    if (appliance != null && isActiveAppliance(appliance)) {
        event = AnalyticsEvent(6, "Remote_ExpandedView_ES_History", null)
        setScreenName(event, "Remote_ExpandedView_ES_History")
        // The as? cast yields null instead of throwing when the model is not an Appliance.
        addApplianceInfo(event, appliance as? Appliance)
    } else {
        event = AnalyticsEvent(6, "Remote_ExpandedView_UA_DW", null)
        setScreenName(event, "Home.ExpandedView.UA.DW")
        addApplianceInfo(event, appliance as? Appliance)
    }
    // The event is logged before navigation starts, so it is recorded even if the route changes
    // the screen at once.
    model.cacheSource.log(event)
    navController.navigate("careHistoryView")
}

/**
 * Drain instructions screen for a dehumidifier; falls back to the appliance menu when there is nothing to show.
 */
@Composable
fun DrainTypeScreen(
    actionViewModel: ActionViewModel,
    navController: NavController,
    applianceId: String,
    target: DrainMode
) {
    // Collecting the dispatcher's state flow in composition re-runs this screen whenever the
    // registry changes.
    val registry = actionViewModel.dispatcher.stateFlow.asStateFlow().collectAsState().value.appliancesState.registry
    // This is null when no appliance has this id, or when the one found is not a
    // WellbeingDehumidifier.
    val dehumidifier = registry.findById(applianceId) as? WellbeingDehumidifier
    // With no selected appliance, the screen returns early, drawing nothing and not navigating.
    val selected = registry.selected() ?: return
    val instructionsProvider: DrainInstructionsProvider = koinInject()
    // Instructions are requested for the dehumidifier, or for the selected appliance when the id
    // lookup failed. The locale's language code and the target mode choose the content.
    val instructions = instructionsProvider.getInstructions(
        dehumidifier ?: selected,
        LocaleConfig.settings.locale.languageCode(),
        target
    )
    val steps = instructions.steps
    // The missing-dehumidifier check comes after the lookup, so a failed id lookup still ends on
    // "appliance_menu", as an empty step list does.
    if (dehumidifier == null || steps.isEmpty()) {
        navController.navigate("appliance_menu", null)
        return
    }

    // Steps are known to be non-empty here, so size is at least 1 and the last index below is
    // valid.
    val size = steps.size
    val pagerState = rememberPagerState(pageCount = { size })
    // For example, with 4 steps, Drain mode shows index 3. Other modes show the pager's current
    // page, which starts at 0.
    var page = pagerState.currentPage
    if (target == DrainMode.Drain) {
        // Drain mode shows the last step
        page = pagerState.pageCount - 1
    }

    // The title and the content both use the same page index, so the top bar always names the step
    // being shown. The back icon pops the back stack.
    FullPanel(
        titleStyle = TitleStyle.INLINE,
        mainTitle = steps[page].screenTitle,
        iconButtonRes = NavigationIcon(navController::popBackStack, "TopNavBar back button"),
        background = SurfaceBackground,
        windowInsets = NoInsets,
        content = {
            showDrainInfo(instructions, page)
        }
    )
}

/**
 * Renders the history state: the entry list or the clickable summary card.
 */
@Composable
fun showHistoryItem(
    modifier: Modifier,
    state: CareHistorySummaryViewState?,
    localizer: Localizer,
    onEntryClick: (HistoryEntry) -> Unit,
    onSummaryClick: () -> Unit
) {
    // Only the two handled state types draw anything. A null state, or any other subtype, leaves
    // this slot empty.
    if (state != null) {
        when (state) {
            is HistoryEntriesState -> showHistoryList(modifier, state, localizer, onEntryClick)
            is HistorySummaryState -> showClickableItem(modifier, state, localizer, onSummaryClick)
        }
    }
}

/**
 * Summary card content: title, divider and the grid of metrics.
 */
@Composable
fun showSummaryItem(
    summary: HistorySummaryState,
    localizer: Localizer
) {
    // Clearing the child semantics means a screen reader announces only the summary title, not
    // each metric in the grid.
    Column(
        modifier = Modifier.clearAndSetSemantics {
            contentDescription = summary.title
        }
    ) {
        Text(
            text = summary.title,
            modifier = Modifier.padding(
                horizontal = AppTheme.defaults.dimens.horizontalPadding,
                vertical = AppTheme.defaults.dimens.verticalPadding
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.defaults.typography.titleStyle
        )
        AppDivider(orientation = DividerOrientation.Horizontal, size = DividerSize.Small)
        // The grid takes its own padding from the theme, separate from the title's padding above
        // the divider.
        showRowGrid(
            Modifier.padding(
                horizontal = AppTheme.defaults.dimens.gridHorizontalPadding,
                vertical = AppTheme.defaults.dimens.gridVerticalPadding
            ),
            summary.metrics
        )
    }
}

/**
 * Single metric: label above, value and unit aligned by baseline.
 */
@Composable
fun showDetailRow(metric: SummaryMetric) {
    Column {
        Text(
            text = metric.label,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.defaults.typography.captionStyle
        )
        // Both texts align by baseline, so the value and its smaller caption-style unit sit on one
        // text line despite their different font sizes.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = metric.value,
                modifier = Modifier.alignByBaseline(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.defaults.typography.valueStyle
            )
            Spacer(modifier = Modifier.width(AppTheme.defaults.dimens.valueUnitSpacing))
            Text(
                text = metric.unit,
                modifier = Modifier.alignByBaseline(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.defaults.typography.captionStyle
            )
        }
    }
}

/**
 * Lays the metrics out in rows of two equally wide cells.
 */
@Composable
fun showRowGrid(
    modifier: Modifier,
    metrics: ArrayList<SummaryMetric>
) {
    // spacedBy puts the grid gap only between rows, not before the first row or after the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.defaults.dimens.gridSpacing)
    ) {
        // Metrics are split into pairs. For example, 5 metrics give rows of 2, 2 and 1, and the
        // last row is padded with one spacer. An empty list draws no rows.
        for (rowMetrics in metrics.chunked(2)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                for (metric in rowMetrics) {
                    // Each cell gets weight 1, so in a full row each metric takes half the width.
                    Box(modifier = Modifier.weight(1f)) {
                        showDetailRow(metric)
                    }
                }
                // Fill the remaining cells of an incomplete row
                val emptyCells = 2 - rowMetrics.size
                if (emptyCells > 0) {
                    repeat(emptyCells) {
                        // Each spacer also has weight 1, so a lone metric in the last row keeps
                        // half the width instead of stretching across the row.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Clickable card showing the history summary.
 */
@Composable
fun showClickableItem(
    modifier: Modifier,
    summary: HistorySummaryState,
    localizer: Localizer,
    onTap: () -> Unit
) {
    val cardStyle = CardStyle(CardVariant.Default)
    // The semantics click action and clickable both call onTap. Role.Button makes accessibility
    // services announce the card as a button.
    AppCard(
        modifier
            .semantics {
                onClick {
                    onTap()
                    true
                }
            }
            .clickable(role = Role.Button, onClick = onTap),
        cardStyle
    ) {
        showSummaryItem(summary, localizer)
    }
}

/**
 * One drain instruction step: image, header and body paragraphs.
 */
@Composable
fun showDrainInfo(
    instructions: WellbeingDehumidifierDrainInstructions,
    page: Int
) {
    // The page index must lie within the steps list, or indexing throws. DrainTypeScreen only
    // calls this after it has made sure the list is non-empty.
    Box(modifier = Modifier.fillMaxSize()) {
        val step = instructions.steps[page]
        Column(modifier = Modifier.fillMaxSize().padding(vertical = 24.dp)) {
            // The null content description leaves the image out of accessibility output, so the
            // heading below carries the step's meaning.
            RemoteImage(step.image, null, Modifier.fillMaxWidth())
            // The header's semantics are replaced with its title and marked as a heading, so
            // screen readers can jump to it. The test tag lets UI tests find it.
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp)
                    .padding(horizontal = 24.dp)
                    .testTag("DehumidifierDrainInfoMainView header")
                    .clearAndSetSemantics {
                        contentDescription = step.title
                        heading()
                    },
                text = step.title,
                style = AppTheme.defaults.typography.headerStyle,
                color = AppTheme.colors.textPrimary
            )
            // Each paragraph from splitParagraphs becomes its own text with 16dp top spacing. All
            // of them share one test tag, so tests can find every body paragraph.
            for (paragraph in TextFormatter.splitParagraphs(step.body)) {
                AppText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 24.dp)
                        .testTag("DehumidifierDrainInfoMainView body"),
                    text = paragraph,
                    style = AppTheme.defaults.typography.bodyStyle,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

/**
 * Panel with back navigation and a trailing action.
 */
@Composable
fun showTopBar(navController: NavController) {
    // The panel has no content and does not scroll. The back icon pops the back stack, while the
    // trailing action calls navigateUp instead.
    FullPanel(
        isScrollable = false,
        iconButtonRes = NavigationIcon({ navController.popBackStack() }),
        trailingAction = NavigationAction(false, { navController.navigateUp() }),
        windowInsets = NoInsets,
        content = {}
    )
}

/** History entries as a list, or an empty state when there are none. */
@Composable
fun showHistoryList(
    modifier: Modifier,
    state: HistoryEntriesState,
    localizer: Localizer,
    onEntryClick: (HistoryEntry) -> Unit
) {
    val entries = state.entries
    // An empty entry list shows an empty state whose body comes from localizedText with a string
    // key, not from the passed localizer.
    if (entries.isEmpty()) {
        EmptyState(
            modifier,
            EmptyCardContent(body = localizedText(stringKey("Remote_History_EmptyState_Body")))
        )
    } else {
        // Each entry becomes a list item whose subtitles are its primary detail, then its
        // secondary detail. Each click closure captures its own entry for onEntryClick.
        val items = entries.map { entry ->
            HorizontalListItemData(
                title = entry.title,
                subtitles = listOf(entry.primaryDetail, entry.secondaryDetail),
                onClick = { onEntryClick(entry) }
            )
        }
        ItemList(modifier = modifier, items = items)
    }
}

/** Returns whether both values are equal. */
fun areEqual(first: Int, second: Int): Boolean = first == second

/** HistorySummaryScreen in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun HistorySummaryScreen(viewModel: care.history.HistorySummaryViewModel, paymentMethod: app.checkout.model.PaymentMethodType, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Only the destination name, the nav controller and the composer arguments are passed on. The
    // view model and payment method are not read here.
    app.navigation9.showPlainDestination("HistorySummaryScreen", navController, composer, changed)
}

/**
 * An appliance flag's row as DispatchFunction (variant 5) calls it: the [flag]; a tap hands it to [onFlagClick],
 * the info button runs [onInfo].
 */
@Composable
fun applianceFlagRow(
    modifier: androidx.compose.ui.Modifier,
    flag: appliance.ApplianceFlag,
    labels: app.connectivity2.LabelResolver,
    onFlagClick: (Any?) -> Unit,
    onInfo: () -> Unit,
) {
    // The first button passes the flag, typed as Any?, to onFlagClick and uses the flag's toString
    // as its label. The second button only runs onInfo.
    androidx.compose.foundation.layout.Row(modifier) {
        androidx.compose.material3.TextButton(onClick = { onFlagClick(flag) }) { androidx.compose.material3.Text(flag.toString()) }
        androidx.compose.material3.TextButton(onClick = onInfo) { androidx.compose.material3.Text("i") }
    }
}
