/*
 * Builds the Compose screen for choosing a payment method, a preview of it, and lazy-list helpers.
 * PaymentScreen collects the list view model's state and starts the load, then shows cards through
 * PaymentMethodList inside the private FullPanel wrapper. A tap stores the method in
 * accessControlViewModel and in local state, whose effect then calls onPaymentMethodSelected.
 * render and paymentMethodsScreen are entry points that take given view models or fall back to
 * Koin. PaymentScreenPreview keeps its data in MutableState holders read by ScreenContent, which
 * uses CollapsiblePaymentSection and PaymentMethodSelector. PaymentMethodSelector and
 * PaymentMethodDropdown both delegate to DropdownMenuContent.
 */
@file:JvmName("PaymentMethodComposables")
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cards.CardStyle
import cards.CardDefaults as CardStyleDefaults
import app.cards.CustomPaymentMethodCard
import app.payment.ui.PaymentMethodsState as PaymentMethodsListViewModel
import app.payment.ui.PaymentMethodsViewModel
import app.description.DescriptionState
import app.state.collectState
import app.ui5.FullPanel
import app.display.mode.LowPowerMode.INSTANCE as TokenBackground
import topbar.TopBarType
import app.ui7.Alignment as UiAlignment
import org.koin.androidx.compose.koinViewModel
import payment.methods.AvailablePaymentMethodUiModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import app.display.mode.PowerModeSetting
import app.ui5.FullPanel as Ui5FullPanel
import app.payment.ui.PaymentErrorState

@Composable
fun PaymentScreen(
    hostState: SnackbarHostState,
    accessControlViewModel: PaymentMethodsViewModel = koinViewModel(),
    paymentMethodsListViewModel: PaymentMethodsListViewModel = koinViewModel(),
    onPaymentMethodSelected: () -> Unit,
    onBack: () -> Unit,
){
    // Delegated state, so each new state from the list view model recomposes this screen with
    // fresh values.
    val paymentMethodsListViewState by paymentMethodsListViewModel.collectState()
    // Shows the view model's one-off messages in the snackbar
    CollectEvents(paymentMethodsListViewModel) { message ->
        hostState.showSnackbar(message)
    }
    // Starts the load of the methods and passes accessControlViewModel to the list view model as
    // its argument.
    LaunchedOnce {
        paymentMethodsListViewModel.loadPaymentMethods(accessControlViewModel)
    }
    // Plain remember, not rememberSaveable, so the choice starts as null again after the screen
    // leaves composition.
    var selectedMethod by remember { mutableStateOf<AvailablePaymentMethodUiModel?>(null) }
    // Continues once a method has been picked
    LaunchedEffect(selectedMethod) {
        // The effect is keyed on the value, so the first run with null does nothing. Picking the
        // same method twice stores an equal value, which the default state policy treats as no
        // change, so the effect does not restart and the callback fires only once.
        if (selectedMethod != null) onPaymentMethodSelected()
    }
    // Read on every recomposition, so a new state replaces the shown cards and title.
    val paymentMethods = paymentMethodsListViewState.availablePaymentMethodUiModelsList
    val screenTitle = paymentMethodsListViewState.screenTitle
    // These argument names (showTopBar, titleText, background) pick the private FullPanel wrapper
    // below, which forwards to Ui5FullPanel.
    FullPanel(
        showTopBar = true,
        isLoading = paymentMethodsListViewState.isLoading,
        topBarType = TopBarType.INLINE,
        titleText =  screenTitle,
        onBack = { onBack() },
        snackbarHost = { SnackbarHost(hostState) },
        background = TokenBackground,
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // The lambda tells the view model at once, but the callback waits for the keyed
                // effect after recomposition. So onSelectedPaymentMethod always runs before
                // onPaymentMethodSelected.
                PaymentMethodList(
                    availableMethods = paymentMethods,
                    onPaymentMethodSelected = { method ->
                        selectedMethod = method
                        accessControlViewModel.onSelectedPaymentMethod(method)
                    }
                )
            }
        },
    )
}

/**
 * A button labelled with the current alignment opens a menu of every UiAlignment value, and the
 * picked value goes to the caller. expanded does not drive the menu: when it is true, the button
 * is disabled, so the menu cannot be opened from it.
 */
@Composable
fun CollapsiblePaymentSection(
    modifier: Modifier,
    alignment: UiAlignment,
    expanded: Boolean,
    onPaymentMethodSelected: (UiAlignment) -> Unit
) {
    // Internal state for dropdown visibility
    var showDropdown by remember { mutableStateOf(false) }

    // TopStart keeps the button at the box's corner, and the dropdown is anchored to this box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Toggle button to show/hide dropdown
        Button(
            onClick = { showDropdown = !showDropdown },
            enabled = !expanded
        ) {
            // Shows the enum constant's name as written, not a translated label.
            Text(text = alignment.name)
        }

        // Collapsible dropdown menu for the options
        DropdownMenu(
            expanded = showDropdown,
            onDismissRequest = { showDropdown = false }
        ) {
            // Lists entries in declaration order and does not mark the current one. Choosing an
            // entry reports it and closes the menu, even when it equals the current alignment.
            UiAlignment.entries.forEach { option: UiAlignment ->
                DropdownMenuItem(
                    text = {
                        Text(text = option.name)
                    },
                    onClick = {
                        onPaymentMethodSelected(option)
                        showDropdown = false
                    }
                )
            }
        }
    }
}

/**
 * Emits the cards straight into the caller's layout with no container or scrolling, so in
 * PaymentScreen they stack in its Column. An empty list emits nothing.
 */
@Composable
internal fun PaymentMethodList(
    availableMethods: List<AvailablePaymentMethodUiModel>,
    onPaymentMethodSelected: (AvailablePaymentMethodUiModel) -> Unit) {
    availableMethods.forEach { method ->
        CustomPaymentMethodCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .clickable(role = Role.Button) {
                    // Hands back the model itself, not its name, so the caller gets the full
                    // entry.
                    onPaymentMethodSelected(method)
                }
                .clearAndSetSemantics {
                    // The child semantics are replaced, so accessibility reads the card as one
                    // element named after the method, not its inner Text separately.
                    contentDescription = method.paymentMethod
                },
            style = CardStyle(CardStyleDefaults),
        ) {
            // Uses the same name as the content description, so what is seen matches what is
            // announced.
            Text(text = method.paymentMethod)
        }
    }
}

/**
 * Builds the console's performance page address for one Android app by putting both ids into the
 * path as given.
 */
fun buildPerformanceConsoleUrl(projectId: String, appId: String) =
    "https://console.firebase.google.com/project/$projectId/" +
            "performance/app/android:$appId"
/**
 * Vertical form of DropdownMenuContent: isVertical is true, the row-only arguments are null, and 0
 * is passed as the beyond-bounds count.
 */
@Composable
fun PaymentMethodSelector(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit){

    // Vertical list
    DropdownMenuContent(modifier,
        state,
        contentPadding,
        reverseLayout,
        true,
        flingBehavior,
        userScrollEnabled,
        0,
        horizontalAlignment,
        verticalArrangement,
        null,
        null,
        content)


}
/**
 * Horizontal counterpart of PaymentMethodSelector: isVertical is false and the column-only
 * arguments are null. Unlike the vertical form, modifier has no default.
 */
@Composable
fun PaymentMethodDropdown(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit){


        // Horizontal list
        DropdownMenuContent(modifier,
            state,
            contentPadding,
            reverseLayout,
            false,
            flingBehavior,
            userScrollEnabled,
            0,
            null,
            null,
            verticalAlignment,
            horizontalArrangement,
            content)

}

/**
 * Each piece of demo data sits in its own MutableState and is passed down whole, so ScreenContent
 * can both read and write it.
 */
@Composable
fun PaymentScreenPreview(
    navController: NavHostController
){
    // The title text also sets the list size: "10" yields ten names, "0" through "9".
    val screenTitle = remember { mutableStateOf("10") }
    val paymentMethods = remember { mutableStateOf(emptyList<String>()) }
    val customDescription =
    remember { mutableStateOf(DescriptionState("CustomDescription")) }
    val isGooglePayReady = remember { mutableStateOf(true) }
    val isLoading = remember { mutableStateOf(false) }
    val alignment = remember { mutableStateOf(UiAlignment.Leading) }
    val hasLoggedTitle = remember { mutableStateOf(false) }
    // Starts as left-to-right and sets the layout direction below.
    val isRtl = remember { mutableStateOf(false) }
    // Rebuilds the list from the entered text
    val onRetryClick = remember {{
        // Text that is not a number gives 0, so for example "abc" empties the list. The lambda is
        // remembered, so the same instance is kept across recompositions.
        text: String -> paymentMethods.value = List(text.toIntOrNull() ?: 0) { index -> index.toString() }
    }}
    // Keyed on the title text, so it runs on the first composition and again on each title change,
    // rebuilding the list.
    LaunchedEffect(screenTitle.value) {
        onRetryClick(screenTitle.value)
    }
    val layoutDirection = if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr
    // Every composable inside ScreenContent lays out in this direction, including the lazy list's
    // start side.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        ScreenContent(navController = navController,
            isRtl = isRtl,
            screenTitle = screenTitle,
            customDescription = customDescription,
            isLoading = isLoading,
            hasLoggedTitle = hasLoggedTitle,
            isGooglePayReady = isGooglePayReady,
            alignment = alignment,
            paymentMethods = paymentMethods)
    }
}

/** The method's name, as the payment method list shows and announces it. */
private val AvailablePaymentMethodUiModel.paymentMethod: String
    get() = name

/**
 * [app.ui5.FullPanel] under the names the payment screen gives: a top bar of [topBarType] with
 * [titleText] (shown when [showTopBar]) and a back button running [onBack], on the background of
 * [background]; [content] gets the panel's padding.
 */
@Composable
private fun FullPanel(
    showTopBar: Boolean,
    isLoading: Boolean,
    topBarType: TopBarType,
    titleText: String?,
    onBack: () -> Unit,
    snackbarHost: @Composable () -> Unit,
    background: PowerModeSetting,
    content: @Composable (PaddingValues) -> Unit,
) {
    // When showTopBar is false, a null title is passed. The content always gets zero padding, so
    // PaymentScreen's innerPadding is always 0.dp.
    Ui5FullPanel(
        isLoading = isLoading,
        topBarType = topBarType,
        title = if (showTopBar) titleText else null,
        backHandlerState = topbar.BackHandlerState(onClick = onBack),
        snackbarHost = snackbarHost,
        powerMode = background,
        content = { content(PaddingValues(0.dp)) },
    )
}

/**
 * A lazy list of [content]: a column when [isVertical] (items placed by [horizontalAlignment] and
 * spaced by [verticalArrangement]), else a row (placed by [verticalAlignment], spaced by
 * [horizontalArrangement]).
 */
@Composable
private fun DropdownMenuContent(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    beyondBoundsItemCount: Int,
    horizontalAlignment: Alignment.Horizontal?,
    verticalArrangement: Arrangement.Vertical?,
    verticalAlignment: Alignment.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    content: LazyListScope.() -> Unit,
) {
    // The null fallbacks Top and Start are also the values the two public callers pass by default.
    if (isVertical) {
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement ?: Arrangement.Top,
            horizontalAlignment = horizontalAlignment ?: Alignment.Start,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content,
        )
    } else {
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
            verticalAlignment = verticalAlignment ?: Alignment.Top,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content,
        )
    }
}

/**
 * The payment screen's preview content: the title and description, the alignment picker and the
 * list of payment method names (or a loading text while [isLoading]).
 */
@Composable
private fun ScreenContent(
    navController: NavHostController,
    isRtl: MutableState<Boolean>,
    screenTitle: MutableState<String>,
    customDescription: MutableState<DescriptionState>,
    isLoading: MutableState<Boolean>,
    hasLoggedTitle: MutableState<Boolean>,
    isGooglePayReady: MutableState<Boolean>,
    alignment: MutableState<UiAlignment>,
    paymentMethods: MutableState<List<String>>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = screenTitle.value)
        // A null description adds no text line, so the column skips it.
        customDescription.value.description?.let { Text(text = it) }
        // expanded is fixed at false, so the button stays enabled. Writing alignment recomposes it
        // with the new label.
        CollapsiblePaymentSection(
            modifier = Modifier.fillMaxWidth(),
            alignment = alignment.value,
            expanded = false,
            onPaymentMethodSelected = { alignment.value = it },
        )
        PaymentMethodSelector(modifier = Modifier.fillMaxWidth()) {
            // Items are addressed by index and read paymentMethods.value, so a rebuilt list
            // replaces all rows.
            items(paymentMethods.value.size) { index -> Text(text = paymentMethods.value[index]) }
        }
    }
}

/**
 * [PaymentScreen] in the form the checkout's Java routes call it: the shared payment state
 * [sharedState] (the checkout's single PaymentErrorState, whose selected method the screen sets) and
 * the list's view model [paymentMethodsState]; a null one is taken from Koin, as the screen's own
 * defaults do.
 */
@Composable
fun render(
    hostState: SnackbarHostState,
    sharedState: PaymentErrorState?,
    paymentMethodsState: PaymentMethodsListViewModel?,
    onPaymentMethodSelected: () -> Unit,
    onBack: () -> Unit,
) {
    // A given sharedState gets one view model per instance, kept with remember and rebuilt only
    // when another instance arrives. Because it comes from remember rather than Koin, it is not
    // held by a ViewModelStore.
    val accessControlViewModel =
        if (sharedState != null) remember(sharedState) { PaymentMethodsViewModel(sharedState) }
        else koinViewModel<PaymentMethodsViewModel>()
    // Null falls back to Koin, the same as PaymentScreen's own default.
    val paymentMethodsListViewModel = paymentMethodsState ?: koinViewModel<PaymentMethodsListViewModel>()
    PaymentScreen(
        hostState = hostState,
        accessControlViewModel = accessControlViewModel,
        paymentMethodsListViewModel = paymentMethodsListViewModel,
        onPaymentMethodSelected = onPaymentMethodSelected,
        onBack = onBack,
    )
}

/** [PaymentScreen] on the given shared payment state and list view model (the dispatchers' form of [render]). */
@Composable
fun paymentMethodsScreen(
    hostState: SnackbarHostState,
    sharedState: PaymentErrorState,
    paymentMethodsState: PaymentMethodsListViewModel,
    onPaymentMethodSelected: () -> Unit,
    onBack: () -> Unit,
) {
    // Both arguments are non-null here, so render never takes its Koin fallbacks on this path.
    render(hostState, sharedState, paymentMethodsState, onPaymentMethodSelected, onBack)
}
