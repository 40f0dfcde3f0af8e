// Ktor's TLS handshake classes are internal to ktor-network-tls (executeWithNegotiation).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens2

import app.R
import topbar.TopBarType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.appliance.model.ApplianceError
import app.appliances.ApplianceResolver
import app.codec.CloudId
import app.connectivity2.FeatureFlag
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.continuation2.OtaState
import app.api.Keys
import app.home.HomeState
import app.infoscreen.InfoScreenParams
import app.setup2.AddNewAppliance
import theme.AppTheme.AppThemeDefaults
import app.ui5.FullPanel
import app.ui5.NoInsets
import app.websocket.ApplianceListState
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import kotlin.coroutines.CoroutineContext
import io.ktor.network.sockets.Socket
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSConfig
import io.ktor.network.tls.TLSException
import io.ktor.network.tls.TLSSocket
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.channels.ClosedSendChannelException
import app.ui5.NoInsets.INSTANCE as NoInsets
import strings.TextRepository
import app.galririx.AcStatusPresenter
import app.actions.DebugScreenContent
import app.core2.DeleteAppliance
import app.home.product.HomeProduct
import app.screens2.HomeScreenEvents as NumberedScreenOneB
import app.ui11.SnackbarContent
import app.ui11.coreState
import app.ui11.homeState
import app.ui11.tasteFeatureFlagState
import checkout.StatefulViewModel
import app.ui10.rememberTopBarState

@Composable
fun renderHomeContent(
    applianceState: ApplianceListState,
    otaState: OtaState,
    viewModel: ActionViewModel,
    onApplianceCard: (appliance: Appliance) -> Unit
) {

    // Each model is derived from both the appliance list state and the OTA state, so a change in
    // either one yields a new model list on recomposition.
    val applianceModels = ApplianceUiMapper.buildApplianceModels(
        applianceState, otaState)

    val isRefreshing = applianceState.isRefreshing
    // Idle when the list is neither refreshing nor loading.
    val isIdle = !isRefreshing && !applianceState.isLoading

    // Fetch latest appliance list once on first composition
    LaunchedEffect(Unit) {
        viewModel.loadAppliances(applianceState)
    }

    when {

        // Refreshing wins over every other case: while a refresh runs the status screen shows even
        // when appliances are already loaded.
        isRefreshing -> {
            AppStatusContent.AppStatusScreen(AppStatusType.HOME_REFRESH, null)
        }

        // Both checks must pass. If the raw list has appliances but the mapper produced no models,
        // the else branch shows the add-appliance dialog instead of an empty list.
        !applianceState.appliances.isNullOrEmpty() && applianceModels.isNotEmpty() -> {

            renderApplianceList(
                viewModel = viewModel,
                appliances = applianceModels,
                originalApplianceList = applianceState.appliances,
                onSelected = onApplianceCard
            )

        }

        else -> {

            // Reached when the list is null, empty, or mapped to nothing; the dialog's action only
            // asks the view model to open the add-appliance flow.
            AddApplianceDialog({ viewModel.openAddAppliance() })

        }
    }
}

/**
 * Lays out one card per mapped model; every card also receives the full original Appliance list
 * and the shared presenter, so selection can hand back an Appliance rather than a UI model.
 */
@Composable
fun renderApplianceList(
    viewModel: ActionViewModel,
    appliances: ArrayList<AcMainCardModel>,
    originalApplianceList: List<Appliance>,
    onSelected: (Appliance) -> Unit
) {
    // Resolved from Koin once here and shared by all cards instead of being injected per item.
    val acParamsPresenter: AcStatusPresenter = koinInject()
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.testTag("HomeView list of appliance"),
        state = listState,
        contentPadding = PaddingValues(
            top = AppThemeDefaults.dimens.screenPadding,
            end = AppThemeDefaults.dimens.screenPadding,
            bottom = AppThemeDefaults.dimens.bottomPadding,
            start = AppThemeDefaults.dimens.screenPadding
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(AppThemeDefaults.dimens.itemSpacing),
    ) {
        items(appliances) { model ->
            ApplianceCard(model, originalApplianceList, viewModel, acParamsPresenter, onSelected)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderHomeScreen(
    hostState: SnackbarHostState,
    navController: NavController,
    viewModel: ActionViewModel = koinViewModel(),
    onApplianceCard: (appliance: Appliance) -> Unit
) {
    // The flow is read two ways: collectAsState drives recomposition, while stateFlow.value is
    // read on demand inside the side-effect collector.
    val stateFlow = viewModel.actionHandler.state.asStateFlow()
    val states by stateFlow.collectAsState()
    val logger = LabelResolver()
    // Appliance and OTA state come from the core slice, flags from the home slice; the screen and
    // its body both read from this one snapshot.
    val applianceState: ApplianceListState = states.coreState.applianceState
    val homeState: HomeState = states.homeState
    val otaState: OtaState = states.coreState.otaState
    val topAppBarState = rememberTopBarState().connection
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val highlyMotivatedEnabled = states.tasteFeatureFlagState.isEnabled
    // A null prompt falls back to a single space, so onHighlyMotivated always receives a non-null
    // string.
    val promptText = states.tasteFeatureFlagState.text ?: " "

    Analytics.log(NumberedScreenOneB.homeView.screen)

    val observeNavigationStateUseCase = LocalObserveNavigationStateUseCase.current
    // Keyed on the provided use case, so onScreenResumed runs on first composition and again
    // whenever that provided value changes.
    LaunchedEffect(observeNavigationStateUseCase) {
        viewModel.onScreenResumed()
    }

    // The flag map value may be absent; only an explicit true selects the force-update page, so a
    // missing key or false both fall through to the normal scaffold.
    val forceUpdate = homeState.flags[FeatureFlag.Flag_ForceUpgradeApp.key]

    // Only started while the flag is enabled
    if (highlyMotivatedEnabled) {
        LaunchedEffect(Unit) {
            if (highlyMotivatedEnabled) {
                viewModel.onHighlyMotivated(navController, promptText)
            }
        }
    }

    // Keyed on Unit, so one collector lives for the whole composition. Each effect is handled with
    // the state value current at that moment, not the value captured when the collector started.
    LaunchedEffect(Unit) {
        viewModel.sideEffects.collect { effect ->
            handleSideEffect(effect, viewModel, coroutineScope, hostState, logger, stateFlow.value, navController)
        }
    }

    LaunchedEffect(Unit) {
        HomeVisitTracker.onHomeVisited()
    }


    when {

        forceUpdate == true -> {
            AppStatusContent.AppStatusPage(AppStatusType.FORCE_UPDATE)
        }

        else -> {
            val buildVariant = koinInject<ScheduledWorkHolder>()
            // The cloud id from the injected settings picks the title: TestRegression and
            // BackendDevs each append their own suffix to the localized "Home_Home" text, and
            // every other cloud shows the plain text.
            val titleString = when (buildVariant.settings.cloudId) {

                CloudId.TestRegression -> {
                    val baseTitle = StringComposables.text(TextRepository.provider(), "Home_Home")
                    baseTitle + " \uD83D\uDC40"
                }

                CloudId.BackendDevs -> {
                    val baseTitle = StringComposables.text(TextRepository.provider(), "Home_Home")
                    baseTitle + " \uD83D\uDEE0"
                }

                else -> {
                    StringComposables.text(TextRepository.provider(), "Home_Home")
                }

            }
            // widgetsExpanded follows isLoading, and the top-bar scroll connection is attached
            // through nestedScroll so list scrolling can drive the large top bar.
            FullPanel(
                modifier = Modifier.testTag("HomeView Scaffold")
                    .nestedScroll(topAppBarState),
                isAdmin = false,
                widgetsExpanded = applianceState.isLoading,
                topBarType = TopBarType.LARGE,
                title = titleString,
                navigationIcon = null,
                buttonAction = ButtonAction(onClick = { viewModel.onAddApplianceClicked() }, "HomeView Add appliance button"),
                floatingActionButton = null,
                bottomDock = null,
                surfaceBackground = { SnackbarContent(hostState) },
                bottomBar = { DebugScreenContent(navController, states) },
                contentWindowInsets = NoInsets,
                dialog = null,
                content = {
                    HomeScreenBody(applianceState, otaState, viewModel, onApplianceCard, homeState, logger, context)
                },
                appliance = null,
                onAboutClick = null,
            )
        }

    }
}

/**
 * Forwards each navigation event to onEvent for as long as the calling composable stays in
 * composition; the collector starts once and is not restarted on recomposition.
 */
@Composable
fun observeEvents(
    viewModel: StatefulViewModel<*>,
    onEvent: (PcsNavigationEvent) -> Unit
) {
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { onEvent(it) }
    }
}

@Composable
fun renderConnectionError(
    viewModel: ActionViewModel,
    calneTec: Appliance,
    customInputs: InfoScreenParams?
) {
    // Caller-supplied params are used unchanged; only when they are null are defaults built, with
    // the resolver fetched from the global Koin context because this function is not given one.
    val initParam = customInputs ?: run {
        val applianceResolver: ApplianceResolver = GlobalContext.get().get()

        val productModel = applianceResolver.find(calneTec.getId())?.model

        // Only the "NIU_LEGACY_WB" model gets the router instructions. Any other model, or an id
        // the resolver cannot find (model null), gets the access-point failure text.
        val instructionsTextKey = when (productModel) {
            "NIU_LEGACY_WB" -> Keys.textKey("ProductSetup_CantConnectRouter_Body")
            else -> Keys.textKey("ProductSetup_APFailed_Body")
        }

        InfoScreenParams(
            infoDrawable = Keys.textKey("Error_Connecting_Header"),
            infoTextKey = instructionsTextKey,
            infoIconInitialDelayMills = null,
            closeButtonTextKey = Keys.textKey("StartOver_Button"),
            exitButtonVisible = false,
            imageDrawable = R.drawable.ic_wifi_riple.toString(),
            onCloseClick = AddNewAppliance(false),
            onConfirmClick = DeleteAppliance(calneTec.getId(), null)
        )
    }
    ButtonBar.Scaffold(
        params = ButtonParams(showBackButton = ButtonBarDefaults),
        content = { InfoScreenContent(viewModel, initParam) }
    )
}

/**
 * Shows the given appliance error inside the same ButtonBar scaffold and back-button setting used
 * by the connection error screen.
 */
@Composable
fun renderErrorScaffold(
    viewModel: ActionViewModel,
    error: ApplianceError,
    product: HomeProduct,
    appId: String
) {
    ButtonBar.Scaffold(
        params = ButtonParams(showBackButton = ButtonBarDefaults),
        content = {
            ApplianceErrorContent(
                viewModel = viewModel,
                error = error,
                product = product,
                applianceId = appId,
            )
        }
    )

}

/**
 * Wraps any throwable in Result.Failure and returns it as Any, so throwIfFailed below can later
 * find it with a type check.
 */
fun toFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * Runs a TLS client handshake over the given read and write channels, then wraps the original
 * socket so callers get a TLS socket. Exceptions other than a closed send channel reach the caller
 * unchanged.
 */
suspend fun executeWithNegotiation(
    channelType: Socket,
    receiveChannel: ByteReadChannel,
    sendChannel: ByteWriteChannel,
    processor: TLSConfig,
    coroutineScope: CoroutineContext
): Socket {

    // The handshake reads server records from receiveChannel and writes client records to
    // sendChannel, using the given config and coroutine context.
    val negotiator = TLSClientHandshake(receiveChannel, sendChannel, processor, coroutineScope)

    try {
        negotiator.negotiate()
    } catch (error: ClosedSendChannelException) {
        // The stream ended before the handshake completed
        throw TLSException("Negotiation failed due to EOS", error)
    }

    // Built only after negotiate() has returned normally.
    return TLSSocket(negotiator, channelType, coroutineScope)
}

// Rethrows the exception held by a failed result
fun Any?.throwIfFailed() {
    // Only a Result.Failure throws; null and every other value return normally, so this can be
    // called on any result without checking first.
    if (this is Result.Failure) throw this.exception
}
