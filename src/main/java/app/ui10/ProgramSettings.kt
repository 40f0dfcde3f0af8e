/*
 * Renders a settings screen backed by HoodAutoBreezeViewModel and holds helpers that build
 * analytics events and display text. showProgramScreen gets the view model for one appliance id
 * and reads its state and side-effect message. It turns a pending message into a snackbar, resets
 * it, and passes the state to a FullPanel whose back entry pops the navigation stack.
 * handleMenuOption picks a tracking event from the landing page and option id and sends it only if
 * one was built, while formatSum and typeName turn a number or a ProgramEntry into text.
 */
@file:JvmName("ProgramSettings")

package app.ui10

import app.analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.appliance.model.Appliance
import atd.aa.a_2
import appliance.clean.CareAdvisorState
import coldstorage.DefrostKind
import coldstorage.DoughProvingKind
import coldstorage.LeftOverKind
import coldstorage.MarinateKind
import app.coldstorage.ProgramEntry
import commands.CommandType
import app.animation.LogLevel
import app.ui11.ApplianceNavigation
import caldatia.NumberFormatting
import app.hoodautobreeze.HoodAutoBreezeViewModel
import app.snackbar.SnackbarType
import app.navigation13.Destination3 as Destination
import app.navigation13.ScreenDestination
import options.OptionId
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ui5.FullPanel
import componentvalue.OptionKey
import app.appliance4.RemoteStartHandler
import app.connectivity2.TrackingDispatcher
import app.settings.ui.SettingsScreenContent
import app.snackbar.AppSnackbarHost as SnackbarHost
import app.snackbar.rememberSnackbarController
import datepicker.ComposeUtils

@Composable
fun showProgramScreen(
    navController: NavController,
    applianceId: String
) {
    // The applianceId goes in as a Koin parameter, so the view model is built for that appliance.
    val hoodAutoBreezeViewModel =
        koinViewModel<HoodAutoBreezeViewModel>(parameters = { parametersOf(applianceId) })

    val uiState = hoodAutoBreezeViewModel.state.collectAsState().value
    // The cast to StateFlow lets collectAsState read the current message without an initial value;
    // the message carries shouldShow, type and text.
    val sideEffectMessage = (hoodAutoBreezeViewModel.sideEffectFlow as kotlinx.coroutines.flow.StateFlow<analytics.ApplianceNameUpdate>).collectAsState().value

    val snackbarController = rememberSnackbarController()
    // This runs during composition: the snackbar is requested and resetState is called in the same
    // pass, and while shouldShow stayed true each recomposition would request it again.
    if (sideEffectMessage.shouldShow) {
        when (sideEffectMessage.type) {
            SnackbarType.ERROR -> {
                snackbarController.showSnackbarWithDefaults(
                    logLevel = LogLevel.WARNING,
                    message = sideEffectMessage.message,
                )
            }

            else -> {
                snackbarController.showSnackbarWithDefaults(
                    logLevel = LogLevel.INFO,
                    message = sideEffectMessage.message,
                )
            }
        }
        hoodAutoBreezeViewModel.resetState()
    }

    FullPanel(
        title = uiState.title,
        headerEntry = ComposeUtils.createEntry(false, navController::popBackStack),
        snackbar = { SnackbarHost(snackbarController) },
        mainContent = { SettingsScreenContent(uiState, hoodAutoBreezeViewModel) }
    )
}

// Sends the tracking event that belongs to the landing page the menu option was opened from.
fun handleMenuOption(
    destinationProvider: ScreenDestination,
    applianceConnection: Appliance,
    landingPageId: Destination?,
    optionId: OptionId
) {
    // All page names below come from the handler built around this appliance. The dispatcher sits
    // behind a Lazy that is read only inside the let on a non-null event, so when no event is
    // built it is never touched.
    val handler = RemoteStartHandler(applianceConnection)
    val targetPageId = handler.programs as String?
    val event = when (landingPageId) {
        Destination.OPTION_SETTINGS -> {
            // The option id picks the page: drying time, anti-crease and program each use their
            // own page, while StartTime and StopTime share the startStop page.
            if (optionId == OptionKey.DryingTime.toOptionId()) {
                handler.buildScreenView(handler.presets as String?)
            } else if (optionId == OptionKey.AntiCrease.toOptionId()) {
                handler.buildScreenView(handler.userSettings as String?)
            } else if (optionId == OptionKey.StartTime.toOptionId()
                || optionId == OptionKey.StopTime.toOptionId()
            ) {
                handler.buildScreenView(handler.startStop as String?)
            } else if (optionId == OptionKey.Program.toOptionId()) {
                handler.buildScreenView(targetPageId)
            } else {
                // Any other option id builds no event, so nothing is sent.
                null
            }
        }
        Destination.REMOTE_START -> handler.buildScreenView(handler.remoteStart as String?)
        // The programs landing uses the same page as the Program option above.
        Destination.PROGRAMS -> handler.buildScreenView(targetPageId)
        Destination.APPLIANCE_MENU -> {
            // This event is built by hand rather than through buildScreenView; the page name keeps
            // its [applianceCode] placeholder as written, and the event then goes to
            // ApplianceNavigation together with the handler's appliance.
            val pageName = "Home_ExpandedView_[applianceCode]"
            val menuPage = a_2.q("[applianceCode]_meatball_menu", " ")
            val screenView = AnalyticsEvent(4, pageName, menuPage)
            val conn = handler.applianceConnection as Appliance?
            ApplianceNavigation.applyApplianceCode(screenView, conn)
            ApplianceNavigation.putApplianceAttributes(screenView, conn)
            screenView
        }
        // The scheduler landing sends a START command event tagged with EnterSchedulerView instead
        // of a screen view.
        Destination.SCHEDULER -> handler.buildCommandEvent(
            CommandType.START,
            CareAdvisorState.EnterSchedulerView
        )
        else -> null
    }
    (event)?.let { (destinationProvider.lazyValue as Lazy<TrackingDispatcher>).value.sendEvent(it) }
}

/**
 * A Float goes to formatFloat with 1 as the first argument, and a Double goes to formatDouble. Any
 * other Number, such as the Int 5, becomes its toString, "5".
 */
fun formatSum(sum: Number): String {
    return when (sum) {
        is Float -> {
            val currencyFormat = sum.toFloat()
            "${NumberFormatting.formatFloat(1, currencyFormat)}"
        }
        is Double -> NumberFormatting.formatDouble(sum.toDouble())
        else -> sum.toString()
    }
}

/**
 * This when names each ProgramEntry kind (ProgramEntry is a Java interface, so an entry of no kind
 * named here gives its own text). It returns the enum constant name, not a
 * localized label.
 */
fun typeName(entry: ProgramEntry): String =
    when (entry) {
        is MarinateKind -> entry.name
        is DefrostKind -> entry.name
        is LeftOverKind -> entry.name
        is DoughProvingKind -> entry.name
        else -> entry.toString()
    }
