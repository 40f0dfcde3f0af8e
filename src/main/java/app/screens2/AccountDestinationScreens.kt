@file:JvmName("AccountDestinationScreens")

package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.account.ApplianceDataViewModel
import app.appliance.viewmodel.BaseEventViewModel
import app.coroutine4.CleaningCardsScreen
import app.coroutine4.DorreVoScreen
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.coroutine4.RoomCleaningScreen
import app.galbevel.LinkServicesAction
import app.galbevel.UnlinkServiceAction
import app.ui6.ItemToggleBase
import app.care.debugmenu.AppState
import probe.ProbeRepository
import androidx.navigation.NavController
import app.navigation12.VoiceProvider
import app.viewmodel2.FlowViewModel
import org.koin.compose.koinInject

/*
 * The account, household and linked-services destinations of app/navigation8/ScreenDestination.kt
 * (called in compiled form through app/navigation8/DestinationScreens.java). No file gives these
 * screens' layouts: each fills the screen and tells its view model when it is entered and left.
 */

@Composable
private fun AccountDestination(viewModel: BaseEventViewModel) {
    DisposableEffect(viewModel) {
        viewModel.onScreenEnter()
        onDispose { viewModel.onScreenExit() }
    }
    Box(modifier = Modifier.fillMaxSize())
}

/** Onboarding (OnboardingViewModel, OnboardingDoneViewModel). */
@Composable
fun StateContent(viewModel: ItemToggleBase) = AccountDestination(viewModel)

@Composable
fun PrototypeScreen(viewModel: HouseholdPrototypeScreen) = AccountDestination(viewModel)

@Composable
fun ContentWrapper(viewModel: CleaningCardsScreen) = AccountDestination(viewModel)

@Composable
fun MemberDetailsScreen(viewModel: HouseholdMemberDetailsScreen) = AccountDestination(viewModel)

@Composable
fun DataPanel(viewModel: RoomCleaningScreen) = AccountDestination(viewModel)

@Composable
fun ShowMainContent(viewModel: DorreVoScreen) = AccountDestination(viewModel)

/**
 * The linked services: the screen's delegate (probe.ProbeRepository) gives its state from the store's, which
 * SectionRenderer draws (its links, ComposeContentLambda kind 12).
 */
@Composable
fun ActionButton(viewModel: LinkServicesAction) {
    val app = viewModel.action.store.state.collectAsState().value
    LaunchedEffect(app) {
        (viewModel.action.delegate as ProbeRepository).screenState(app as AppState)?.let { viewModel.dispatchFlow.value = it }
    }
    SectionRenderer.renderHeader(viewModel)
}

/**
 * A linked service's row hands its link (the assistant's name) to the store as the screen's event: the link
 * screen of the assistant it names opens on [navController], as voice control opens it.
 */
@Composable
fun OpenLinkedService(navController: NavController) {
    val store = koinInject<FlowViewModel>()
    LaunchedEffect(store) {
        store.events.collect { link -> VoiceProvider.entries.firstOrNull { it.name == link }?.let { navController.navigate(it.linkRoute()) } }
    }
}

@Composable
fun ContentSection(viewModel: UnlinkServiceAction) = AccountDestination(viewModel)

/** The appliance data screen; [advanced] is the applianceDataView route (false: applianceData). */
@Composable
fun ApplianceCard(viewModel: ApplianceDataViewModel, advanced: Boolean) = AccountDestination(viewModel)
