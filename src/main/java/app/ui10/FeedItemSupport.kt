package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.api.FeedService
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.LabelResolver
import app.dorrevo.DorreVoData
import app.feed.model.FeedAcCleanFilter
import app.feed12.ExtendedDescription
import app.feed12.FeedActionButton
import app.feed12.FeedContent
import app.feed12.FeedItem
import app.filters.FilterResetState
import app.product.ProductInfo
import app.shipping.ShippingEffect
import app.shipping.ShippingUiState
import app.shipping.ShippingViewModel
import app.viewmodel2.FlowViewModel
import cards.CardStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.Instant
import presentation.SideEffectEvent

// What the feed item screen, its filter reset sheet and the cart's shipping screen of
// FeedItemComposeKt read.

/** The extra content of a feed item (its additional info: a filter, a list of items ...). */
val FeedContent.extraContent: app.feed.model.FeedItem get() = additionalInfo

/** The title of the feed item's screen (its extended view title, else its card title). */
val FeedContent.title: String get() = extendedViewTitle.ifEmpty { cardTitle }

/** The subtitle of the feed item's screen (its card header). */
val FeedContent.subtitle: String get() = cardHeaderText

/** The texts of the extended content: its header, body and footer, where given. */
val ExtendedDescription.items: List<String>
    get() = listOfNotNull(headerText.ifEmpty { null }, listItemHeaderText, bodyContent, footerMessage.ifEmpty { null })

/** The notification key of a feed item (its action). */
val FeedItem.notificationKey: String? get() = action

/** The feed item an analytics helper reports on, with the appliances to look its appliance up in. */
class FeedItemAnalytics(val feedItem: FeedItem) {
    /** Looks the feed item's appliance up: the feed item carries it. */
    val applianceRepository: FeedApplianceLookup = FeedApplianceLookup(feedItem)
}

/** Looks up the appliance of a feed item. */
class FeedApplianceLookup(private val feedItem: FeedItem) {
    fun getAppliance(applianceId: String): Appliance? = feedItem.appliance?.takeIf { it.id == applianceId }
}

/** Adds the feed item's type to [event]. */
fun addFeedType(event: AnalyticsEvent, feedType: String) {
    event.attributes = event.attributes.orEmpty() + ("feed_type" to feedType)
}

/** The feed's button actions: a tap on a button of a feed item. */
object FeedDispatch {
    /** The button [button] of [feedItem] was tapped (the store carries out its linking action). */
    data class Click(val viewModel: ActionViewModel, val feedItem: FeedItem, val button: FeedActionButton)
}

/** Marks the web shop button for accessibility with its label. */
fun SemanticsPropertyReceiver.applyWebshopSemantics(labels: LabelResolver) {
    contentDescription = labels.getLabel("Button_Webshop")
}

/**
 * Follows what the store tells the feed item screen while it is shown: a filter reset's state
 * shows its snackbar; [pendingAction] runs once a loading step ends.
 */
suspend fun observeFeedItemEvents(
    actionViewModel: ActionViewModel,
    sheetState: androidx.compose.material.SnackbarHostState,
    labels: LabelResolver,
    navController: NavController,
    feedItem: FeedItem,
    isLoading: MutableState<Boolean>,
    pendingAction: MutableState<() -> Unit>,
    feedService: FeedService,
    showSnackbar: (String) -> Unit,
    showSnackbarError: (String) -> Unit,
) {
    actionViewModel.store.filterResetFlow.collect { state ->
        when (state) {
            FilterResetState.Resetting -> isLoading.value = true
            FilterResetState.Done -> {
                isLoading.value = false
                pendingAction.value.invoke()
            }
            FilterResetState.Failed -> {
                isLoading.value = false
                showSnackbarError(labels.getLabel("Error_TryAgain_Body"))
            }
            FilterResetState.Idle -> Unit
        }
    }
}

/** The store's state as the feed item's details follow it. */
val FlowViewModel.itemsFlow: MutableStateFlow<app.wellbeing.reducer.State> get() = stateFlow

/** The filter reset states the store hands on. */
val FlowViewModel.filterResetFlow: Flow<FilterResetState> get() = events.filterIsInstance<FilterResetState>()

/** The filters of the feed item's appliance are reset: the store is asked to reset them. */
fun ActionViewModel.resetFilters(feedItem: FeedItem) {
    dispatch(FilterResetState.Resetting)
}

/** Acts on a filter reset's [state]: the spinner follows it, a done reset closes the sheet with a snackbar. */
fun handleFilterResetState(
    state: FilterResetState,
    showSheet: (Boolean) -> Unit,
    showSnackbarError: (String) -> Unit,
    labels: LabelResolver,
    showSnackbar: (String) -> Unit,
    isResetting: MutableState<Boolean>,
) {
    isResetting.value = state == FilterResetState.Resetting
    when (state) {
        FilterResetState.Done -> {
            showSheet(false)
            showSnackbar(labels.getLabel("ResetFilters_CTA"))
        }
        FilterResetState.Failed -> showSnackbarError(labels.getLabel("Error_TryAgain_Body"))
        else -> Unit
    }
}

/** [key] filled with [args] (each as text). */
fun LabelResolver.format(key: TextKey?, vararg args: Any?): String = format(key, *args.map { it.toString() }.toTypedArray())

/** Empty vertical space of [height]. */
@Composable
fun Divider(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** The header of a sheet: [text]. */
@Composable
fun SheetHeader(text: String) {
    Text(text = text, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
}

/** A card of buttons in [style], shown only while [visible]. */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, style: CardStyle, visible: Boolean, content: @Composable ColumnScope.() -> Unit) {
    if (visible) buttons.ButtonBar(modifier = modifier, style = style, content = content)
}

/** The banner of a feed item about an air conditioner's filter: the filter's cleaning guide opens on a tap. */
@Composable
fun ActionBannerContent(filter: FeedAcCleanFilter, navController: NavController, actionViewModel: ActionViewModel) {
    Text(
        text = app.connectivity2.ResourceStrings.getString(app.api.Keys.keyOf("AirFilter_Title")),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** A status card: [text]; a tap hands it to [onClick]. */
@Composable
fun StatusCardContent(labels: LabelResolver, text: String, navController: NavController, onClick: (String) -> Unit) {
    Text(text = text, modifier = Modifier.fillMaxWidth().clickable { onClick(text) }.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}

/** An information card: [text]. */
@Composable
fun InfoCardContent(labels: LabelResolver, navController: NavController, text: String) {
    Text(text = text, modifier = Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}

/** A product card: [title] and [subtitle] over the [product]'s name. */
@Composable
fun ProductCardContent(labels: LabelResolver, title: String, product: ProductInfo, navController: NavController, subtitle: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        Text(product.name, style = MaterialTheme.typography.bodyMedium)
    }
}

/** One entry of a feed item's item list ([item]). */
@Composable
fun FeedItemCard(item: app.feed.model.FeedItem, actionViewModel: ActionViewModel, feedItem: FeedItem, navController: NavController) {
    Text(text = item.toString(), modifier = Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}

/**
 * The details of a feed item: its [title], [subtitle] and texts ([items]), the list of its extra
 * content and its action banner.
 */
@Composable
fun feedItemDetails(
    feedContent: FeedContent,
    title: String,
    items: List<String>,
    extraContent: app.feed.model.FeedItem,
    actionViewModel: ActionViewModel,
    feedItem: FeedItem,
    navController: NavController,
    labels: LabelResolver,
    setSheetVisible: (Boolean) -> Unit,
    subtitle: String,
    onRegisterProduct: (FeedItem) -> Unit,
    itemsState: ComposeState<app.wellbeing.reducer.State>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        items.forEach { Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp)) }
        ItemList(extraContent, actionViewModel, feedItem, navController)
        ActionBanner(actionViewModel, navController, extraContent)
    }
}

/** A shipping method row: [method], chosen by a tap while [enabled]. */
@Composable
fun ShippingMethodRow(method: String, enabled: Boolean, onMethodSelected: (String) -> Unit) {
    TextButton(onClick = { onMethodSelected(method) }, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(method) }
}

/** The UI state of the shipping screen. */
@Composable
fun ShippingViewModel.collectUiState(): ComposeState<ShippingUiState> = uiState.collectAsState()

/** Acts on a shipping effect: a failure shows a snackbar, a chosen method goes back to the cart. */
suspend fun handleShippingEffect(effect: SideEffectEvent, hostState: SnackbarHostState, onBackToShoppingCart: () -> Unit) {
    when (effect) {
        ShippingEffect.MethodSet -> onBackToShoppingCart()
        ShippingEffect.Failed -> hostState.showSnackbar(app.connectivity2.ResourceStrings.getString(app.api.Keys.keyOf("Error_TryAgain_Body")))
    }
}

/** The shipping methods of [state], the chosen one marked; a tap chooses one. */
@Composable
fun ShippingContent(viewModel: ShippingViewModel, state: ShippingUiState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        state.methods.forEach { method ->
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth().clickable { viewModel.onMethodSelected(method.code) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = method.code == state.selectedCode, onClick = { viewModel.onMethodSelected(method.code) })
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(method.title ?: method.code, style = MaterialTheme.typography.bodyLarge)
                    listOfNotNull(method.estimatedTime, method.price).forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}

/** The drying data of an appliance of [applianceType] (Unsupported where none is given). */
fun DorreVoData(
    dryingTimeToEnd: Long?,
    totalTimeToEnd: Long?,
    programId: String?,
    dryingTimeNotAvailable: Boolean?,
    applianceType: ApplianceType?,
    wmApplianceId: String?,
    tdApplianceId: String?,
    updatedAt: Instant?,
): DorreVoData = DorreVoData(
    dryingTimeToEnd, totalTimeToEnd, programId, dryingTimeNotAvailable,
    applianceType ?: ApplianceType.Unsupported, wmApplianceId, tdApplianceId, updatedAt,
)
