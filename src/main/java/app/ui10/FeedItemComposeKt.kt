/*
 * Builds the Compose screens for an expanded feed item and for a shipping cart, plus two helpers
 * that inspect component-key maps. FeedItemScreen is the entry point. It records a screen_view
 * analytics event, starts an effect keyed on the lifecycle owner that observes view-model events,
 * and gives a FeedBottomSheetLayout two slots: the filter-reset sheet and the TopNavBar page,
 * whose bottom bar is FeedItemActions. Button taps reach the ActionViewModel either as dispatched
 * Click actions or as a resetFilters call. Webshop, task creation and product registration go to
 * callbacks supplied by the caller. CartScreen stands apart and is driven only by
 * ShippingViewModel state and effects.
 */
@file:JvmName("FeedItemComposeKt")
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.R
import app.actions2.ActionViewModel
import app.ui10.FeedItemAnalytics as ExpandedViewAnalytics
import app.analytics.AnalyticsEvent
import app.api.FeedService
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import componentvalue.DataSource as ComponentValue
import app.appliance.model.ApplianceType
import app.background.DefaultScreenBackground
import app.brush.BackButton
import topbar.TopBarType
import app.button.ButtonStyle
import app.ui10.FeedDispatch as DispatchAction
import buttons.ButtonBar
import cards.CardStyle
import app.cards.DefaultCardVariant
import app.screens2.CollectEffects
import components.AppDivider as Divider
import app.common.LaunchedOnStart
import components.AppButton
import app.ui11.AppText as BodyText
import app.components.FeedBottomSheetLayout
import app.analytics.TrackScreenView
import app.components.addApplianceIdentifiers
import extensions.addApplianceParams
import app.components.applianceTypeLabel
import app.feed.model.FeedAcCleanFilter
import app.feed.model.FeedCrFilter
import app.feed.model.FeedItem as FeedExtraContent
import app.feed.model.FeedListItems
import app.feed.model.ButtonMode
import app.feed12.FeedContent
import app.feed12.FeedItem
import app.filters.FilterResetState
import app.api.Keys
import app.product.ProductInfo
import app.shipping.ShippingViewModel
import app.dorrevo.DorreVo
import app.dorrevo.DorreVoData
import theme.AppTheme
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui5.SheetPanel
import app.viewstate.ViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Renders the action banner for a feed item.
 */
@Composable
fun ActionBanner(actionViewModel: ActionViewModel, navController: NavController, extraContent: FeedExtraContent) {
    // For any other extra-content type the as? cast yields null and the function returns before
    // the divider is drawn, so nothing is rendered.
    val feedAcFilter = extraContent as? FeedAcCleanFilter ?: return
    Divider(AppTheme.spacing.itemSpacing)
    ButtonBar(
        modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
        style = CardStyle(DefaultCardVariant),
    ) {
        ActionBannerContent(feedAcFilter, navController, actionViewModel)
    }
}

/**
 * Wraps StatusCardContent in a ButtonBar that has top section padding and the default card style.
 * The text and onClick are handed to the content unchanged.
 */
@Composable
fun StatusCard(navController: NavController, labels: LabelResolver, text: String, onClick: (String) -> Unit) {
    ButtonBar(
        modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
        style = CardStyle(DefaultCardVariant),
    ) {
        StatusCardContent(labels, text, navController, onClick)
    }
}

/**
 * Buttons are stacked in a fixed order: every extended-content button in list order, then the task
 * button when the feed type matches, then the webshop button when the content has a web shop.
 */
@Composable
fun FeedItemActions(
    feedContent: FeedContent,
    enabled: Boolean,
    feedItem: FeedItem,
    actionViewModel: ActionViewModel,
    onWebshop: (FeedItem) -> Unit,
    onCreateTask: (FeedItem) -> Unit,
    labels: LabelResolver,
) {
    Column(Modifier.fillMaxWidth()) {
        val hasMultipleButtons = feedContent.extendedContentButtons.size > 1
        feedContent.extendedContentButtons.forEachIndexed { index, action ->
            val buttonStyle = when (action.buttonMode) {
                // Any button mode outside the three listed ones falls back to EMPHASIS, which is
                // the same style as PRIMARY.
                ButtonMode.PRIMARY -> ButtonStyle.EMPHASIS
                ButtonMode.SECONDARY -> ButtonStyle.SUBTLE
                ButtonMode.TEXT -> ButtonStyle.GHOST
                else -> ButtonStyle.EMPHASIS
            }
            // The enabled flag follows isActionButtonEnabled. Inverting the model flag
            // here changes which state lets the user tap every extended-content button.
            val isButtonEnabled = feedContent.isActionButtonEnabled
            // Every button but the last gets bottom spacing. With three buttons, indices 0 and 1
            // get itemSpacing and index 2 gets 0.dp. A single button gets none. The screen's
            // enabled parameter is passed as the loading flag. A tap dispatches a Click that
            // carries the view model, the feed item and the tapped action.
            AppButton(
                modifier = Modifier
                    .padding(bottom = if (feedContent.extendedContentButtons.size - 1 != index && hasMultipleButtons) AppTheme.spacing.itemSpacing else 0.dp)
                    .align(Alignment.CenterHorizontally),
                text = action.title,
                style = buttonStyle,
                loading = enabled,
                enabled = isButtonEnabled,
                onClick = { actionViewModel.dispatch(DispatchAction.Click(actionViewModel, feedItem, action)) },
            )
        }

        // Only the ApplianceTaskReminder feed type shows this button. Its title is resolved from a
        // text key and uppercased, and it is not centered the way the other buttons are.
        if (feedItem.feedType == "ApplianceTaskReminder") {
            val createTaskTitle = ResourceStrings.resolve(Keys.textKey("Feed_TasksPromo_CTA")).uppercase()
            AppButton(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.itemSpacing),
                text = createTaskTitle,
                style = ButtonStyle.EMPHASIS,
                onClick = { onCreateTask(feedItem) },
            )
        }
        // The webshop button gets extra semantics from applyWebshopSemantics before its padding is
        // applied, and it shows the webshop icon next to its resolved title.
        if (feedContent.hasWebShop) {
            val webShopTitle = ResourceStrings.resolve(Keys.textKey("Button_Webshop"))
            AppButton(
                modifier = Modifier
                    .semantics { applyWebshopSemantics(labels) }
                    .padding(horizontal = AppTheme.spacing.itemSpacing)
                    .align(Alignment.CenterHorizontally),
                text = webShopTitle,
                icon = R.drawable.ic_webshop,
                style = ButtonStyle.EMPHASIS,
                onClick = { onWebshop(feedItem) },
            )
        }
    }
}

/**
 * All three page callbacks and the enabled flag are passed through to TopNavBar. The snackbar
 * callbacks go both to the event observer and to the filter-reset sheet.
 */
@Composable
fun FeedItemScreen(
    actionViewModel: ActionViewModel,
    navController: NavController,
    feedItem: FeedItem,
    showSnackbar: (String) -> Unit,
    showSnackbarError: (String) -> Unit,
    onWebshop: (FeedItem) -> Unit,
    onCreateTask: (FeedItem) -> Unit,
    onRegisterProduct: (FeedItem) -> Unit,
    enabled: Boolean,
) {
    val feedService: FeedService = koinInject()
    // This is not remembered, so each recomposition builds a new resolver. The LaunchedEffect
    // below keeps the instance from the composition in which it started.
    val labels = LabelResolver()
    val feedContent = feedItem.details
    val feedItems = feedContent.extendedContent.items

    val analyticsHelper = ExpandedViewAnalytics(feedItem)
    val analyticsItem = analyticsHelper.feedItem
    // The appliance is looked up by the analytics item's applianceId and passed to both appliance
    // helpers, which add its parameters and identifiers to the event.
    val appliance = analyticsHelper.applianceRepository.getAppliance(analyticsItem.applianceId)
    // The event is rebuilt on every composition before it reaches TrackScreenView. Any
    // de-duplication depends on TrackScreenView.
    val analyticsEvent = AnalyticsEvent("screen_view", emptyMap<String, Any?>())
    addFeedType(analyticsEvent, analyticsItem.feedType)
    addApplianceParams(analyticsEvent, appliance)
    addApplianceIdentifiers(analyticsEvent, appliance)
    TrackScreenView(analyticsEvent)

    // These remembered holders survive recomposition. They are passed to observeFeedItemEvents so
    // that the event loop and the screen share the same instances.
    val sheetState = remember { androidx.compose.material.SnackbarHostState() }
    val isLoading = remember { mutableStateOf(false) }
    val pendingAction = remember { mutableStateOf<() -> Unit>({}) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Because the effect is keyed on the lifecycle owner, the observer restarts only when that
    // owner changes. The feed item and callbacks it captured stay those of the composition that
    // started it.
    LaunchedEffect(lifecycleOwner) {
        observeFeedItemEvents(
            actionViewModel,
            sheetState,
            labels,
            navController,
            feedItem,
            isLoading,
            pendingAction,
            feedService,
            showSnackbar,
            showSnackbarError,
        )
    }

    val subtitle = feedContent.subtitle
    val title = feedContent.title
    // Both slots receive the layout's setSheetVisible. The page can therefore open the
    // filter-reset sheet, and the sheet content can pass the setter on to its reset-state
    // handling.
    FeedBottomSheetLayout(
        sheetContent = { setSheetVisible ->
            FilterResetContent(
                actionViewModel,
                labels,
                feedItem,
                feedContent.extraContent,
                showSnackbar,
                showSnackbarError,
                setSheetVisible,
            )
        },
    ) { setSheetVisible ->
        TopNavBar(
            labels,
            actionViewModel,
            navController,
            feedItem,
            feedContent,
            title,
            feedItems,
            subtitle,
            onWebshop,
            onCreateTask,
            onRegisterProduct,
            setSheetVisible,
            enabled,
        )
    }
}

/**
 * Places the page in a SheetPanel with an inline top bar and no insets. The back button pops the
 * navigation back stack, FeedItemActions is pinned as the bottom bar, and feedItemDetails fills
 * the body.
 */
@Composable
fun TopNavBar(
    labels: LabelResolver,
    actionViewModel: ActionViewModel,
    navController: NavController,
    feedItem: FeedItem,
    feedContent: FeedContent,
    title: String,
    items: List<String>,
    subtitle: String,
    onWebshop: (FeedItem) -> Unit,
    onCreateTask: (FeedItem) -> Unit,
    onRegisterProduct: (FeedItem) -> Unit,
    setSheetVisible: (Boolean) -> Unit,
    enabled: Boolean,
) {
    // The store's items flow is collected as Compose State and passed to feedItemDetails as that
    // State, so item changes reach the details without a new snapshot being handed down.
    val itemsState = actionViewModel.store.itemsFlow.asStateFlow().collectAsState()
    val extraContent = feedContent.extraContent
    SheetPanel(
        topBarType = TopBarType.INLINE,
        navigationIcon = BackButton(
            onClick = { navController.popBackStack() },
            contentDescription = "TopNavBar back button",
        ),
        background = DefaultScreenBackground,
        insets = NoInsets,
        bottomBar = {
            FeedItemActions(feedContent, enabled, feedItem, actionViewModel, onWebshop, onCreateTask, labels)
        },
    ) {
        feedItemDetails(
            feedContent,
            title,
            items,
            extraContent,
            actionViewModel,
            feedItem,
            navController,
            labels,
            setSheetVisible,
            subtitle,
            onRegisterProduct,
            itemsState,
        )
    }
}

/**
 * showWebshop is the sheet visibility setter from FeedItemScreen, forwarded unchanged to
 * handleFilterResetState.
 */
@Composable
fun FilterResetContent(
    actionViewModel: ActionViewModel,
    labels: LabelResolver,
    feedItem: FeedItem,
    extraContent: FeedExtraContent,
    showSnackbar: (String) -> Unit,
    showSnackbarError: (String) -> Unit,
    showWebshop: (Boolean) -> Unit,
) {
    Column(Modifier.padding(horizontal = AppTheme.spacing.itemSpacing)) {
        val notificationKey = feedItem.notificationKey
        // Only these three notification keys get the reset UI. For any other key the sheet holds
        // only the trailing divider.
        if (notificationKey == "notification_cr_waterfilter_finished" ||
            notificationKey == "notification_cr_airfilter_finished" ||
            notificationKey == "notification_dh_clean_hepa_filter"
        ) {
            val feedCrFilter = extraContent as? FeedCrFilter
            // When the extra content is not a FeedCrFilter or has no filter, the lifetime falls
            // back to an empty string. The HEPA branch never reads it.
            val gradeLifeTime = feedCrFilter?.filter?.getCurrentLifeTime() ?: ""
            // Collection starts from FilterResetState.Idle, so the handler first runs with Idle
            // before the store emits anything.
            val resetState = actionViewModel.store.filterResetFlow.collectAsState(FilterResetState.Idle).value
            // The handler runs again each time resetState changes. It receives this holder, whose
            // value sets the loading flag on the reset button.
            val isResetting = remember { mutableStateOf(false) }
            LaunchedEffect(resetState) {
                handleFilterResetState(resetState, showWebshop, showSnackbarError, labels, showSnackbar, isResetting)
            }
            Divider(AppTheme.spacing.itemSpacing)
            // The HEPA key selects its own header, body and button text keys. The water and air
            // filter keys share the other wording.
            SheetHeader(
                text = if (notificationKey == "notification_dh_clean_hepa_filter") {
                    ResourceStrings.resolve(Keys.textKey("ResetFilters_Singular_Header"))
                } else {
                    ResourceStrings.resolve(Keys.textKey("ResetFilters_CTA"))
                },
            )
            Divider(AppTheme.spacing.titleSpacing)
            val bodyText = if (notificationKey == "notification_dh_clean_hepa_filter") {
                // Dehumidifiers fall back to the appliance type label when no name is known
                val applianceName = feedItem.appliance?.name ?: applianceTypeLabel("DEHUMIDIFIER")
                labels.format(Keys.textKey("FilterReset_Yushan_Body"), applianceName)
            } else {
                // The cold-storage body formats two arguments, the appliance name and the filter
                // lifetime. The HEPA body formats only one.
                labels.format(Keys.textKey("FilterReset_ColdStorage_Body"), feedItem.applianceName, gradeLifeTime)
            }
            BodyText(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.textSpacing),
                text = bodyText,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            // The gap above the button is the sum of two spacing tokens, which makes it larger
            // than either token alone.
            Divider(AppTheme.spacing.blockSpacing + AppTheme.spacing.extraSpacing)
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                val resetTitle = if (notificationKey == "notification_dh_clean_hepa_filter") {
                    ResourceStrings.resolve(Keys.textKey("Reset_Button"))
                } else {
                    ResourceStrings.resolve(Keys.textKey("ResetFilters_Singular_CTA"))
                }
                // A tap calls resetFilters directly. The result arrives back through
                // filterResetFlow above, not through this callback.
                AppButton(
                    text = resetTitle,
                    style = ButtonStyle.EMPHASIS,
                    loading = isResetting.value,
                    onClick = { actionViewModel.resetFilters(feedItem) },
                )
            }
        }
        // This divider sits outside the key check, so every sheet gets bottom spacing even when no
        // reset UI is shown.
        Divider(AppTheme.spacing.sectionSpacing)
    }
}

/**
 * Renders nothing unless extraContent is a FeedListItems. In that case each item becomes one
 * FeedItemCard, in list order, inside a single card bar with vertical section padding.
 */
@Composable
fun ItemList(extraContent: FeedExtraContent, actionViewModel: ActionViewModel, feedItem: FeedItem, navController: NavController) {
    if (extraContent is FeedListItems) {
        val items = extraContent.items
        Column(Modifier.padding(vertical = AppTheme.spacing.sectionSpacing)) {
            ButtonBar(style = CardStyle(DefaultCardVariant)) {
                items.forEach {
                    FeedItemCard(it, actionViewModel, feedItem, navController)
                }
            }
        }
    }
}

/**
 * Wraps InfoCardContent in a ButtonBar with the same top padding and card style as the other cards
 * in this file.
 */
@Composable
fun InfoCard(navController: NavController, labels: LabelResolver, text: String) {
    ButtonBar(
        modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
        style = CardStyle(DefaultCardVariant),
    ) {
        InfoCardContent(labels, navController, text)
    }
}

/**
 * The parameters are reordered when passed to ProductCardContent: labels, title, product,
 * navController, subtitle.
 */
@Composable
fun ProductCard(navController: NavController, labels: LabelResolver, title: String, subtitle: String, product: ProductInfo) {
    ButtonBar(
        modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
        style = CardStyle(DefaultCardVariant),
    ) {
        ProductCardContent(labels, title, product, navController, subtitle)
    }
}

/**
 * Shows one centered label in the secondary text colour. Within this file only ShippingMethods
 * uses it.
 */
@Composable
private fun EmptyState(emptyStateLabel: String) {
    Column(
        modifier = Modifier
            .padding(top = AppTheme.spacing.sectionSpacing)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = emptyStateLabel,
            modifier = Modifier
                .padding(top = AppTheme.spacing.textSpacing)
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.subtitle,
        )
    }
}

@Composable
fun ShippingMethods(errorNoShippingMethodsLabel: String, methods: List<String>, onMethodSelected: (String) -> Unit, enabled: Boolean) {
    // An empty list shows the given error label instead of the card bar. Otherwise the enabled
    // flag sets the bar's visibility and is also passed to every row.
    if (methods.isEmpty()) {
        EmptyState(errorNoShippingMethodsLabel)
    } else {
        ButtonBar(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            style = CardStyle(DefaultCardVariant),
            visible = enabled,
        ) {
            methods.forEach {
                ShippingMethodRow(it, enabled, onMethodSelected)
            }
        }
    }
}

/**
 * One-off effects from the view model go to handleShippingEffect together with the snackbar host
 * and the back-to-cart callback. The snackbar host is also shown in the panel.
 */
@Composable
fun CartScreen(
    hostState: SnackbarHostState,
    viewModel: ShippingViewModel = koinViewModel(),
    onBackToShoppingCart: () -> Unit,
    onBack: () -> Unit,
) {
    // Each slot below reads state.value, so any change to the UI state recomposes the panel's
    // loading flag, title and content.
    val state = viewModel.collectUiState()
    CollectEffects(viewModel) { effect ->
        handleShippingEffect(effect, hostState, onBackToShoppingCart)
    }
    // onStart is triggered through LaunchedOnStart, not in the composition body.
    LaunchedOnStart { viewModel.onStart() }
    SheetPanel(
        showTopBar = true,
        isLoading = state.value.isLoading,
        topBarType = TopBarType.INLINE,
        title = state.value.title,
        navigationIcon = BackButton(onClick = onBack),
        snackbarHost = { SnackbarHost(hostState) },
        background = DefaultScreenBackground,
        content = { ShippingContent(viewModel, state.value) },
    )
}

/**
 * Only the component keys are inspected, never their values. A key matches if it contains either
 * sync-dry marker as a substring, so a key like "xDorreVoWMy" also counts. An empty map yields
 * hasDryWash = false.
 */
fun buildDryingState(allComponents: Map<String, Any?>, applianceType: ApplianceType?): DorreVo {
    var hasDryWash = false
    for (m: String in allComponents.keys) {
        if (m.contains(ComponentValue.DorreVoWM.value) || m.contains(ComponentValue.DorreVoTD.value)) {
            hasDryWash = true
            // The loop stops at the first matching key, because one match is enough to set the
            // flag.
            break
        }
    }
    // Only the appliance type is filled in. The other seven DorreVoData arguments are null.
    val dorreVoData = DorreVoData(null, null, null, null, applianceType, null, null, null)
    return DorreVo(hasDryWash, dorreVoData)
}

/**
 * Searches depth-first. The top level is checked first, then each value that is itself a ViewState
 * is searched recursively, and all other values are skipped. Example: a key "a" held as {x: {y:
 * {a: 1}}} is found two levels down, and true returns back up the chain. Recursion depth grows
 * with nesting.
 */
fun containsKeyDeep(map: ViewState, key: String): Boolean {
    if (map.containsKey(key)) {
        return true
    }
    for (k: String in map.map.keys) {
        val value = map.get(k)
        // The search returns on the first nested match. A nested miss moves on to the next key
        // instead of returning false early.
        if (value is ViewState && containsKeyDeep(value, key)) {
            return true
        }
    }
    return false
}
