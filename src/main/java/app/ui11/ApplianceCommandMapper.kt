/*
 * Turns an appliance's reported components into a sorted list of start/stop command options, and
 * hosts the Compose navigation screen for the appliance setup flow. buildCommands takes one
 * component map from the repository, may return nothing at end of cycle, writes the state back,
 * then reads the ExecuteCommand list. Each name then passes through the subclass hooks
 * isSupportedCommand, remapCommand and createCommandData. The companion's ConnectionScreen drives
 * a NavHost and a snackbar from the view model's store and message stream, and showStep registers
 * one route per setup step with the screen state that matches it.
 */
package app.ui11

import app.snackbar.AppSnackbarHostAt as AppSnackbarHost
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.actions2.ActionViewModel
import app.alerts.AlertEntry
import app.appliance.model.ApplianceType
import commands.CommandType
import app.commands.ConnectionData
import appliance.control.StartStopOption
import app.alerts.StringComponent
import app.cycle.isEndOfCycleState
import branding.TopBarConfig
import app.capabilities.EcpCapabilitiesStateOptions
import app.connectivity2.LabelResolver
import app.matching.ScreenMatcher
import componentvalue.OptionKey
import componentvalue.EcpApplianceComponent
import app.optimistic.ApplianceRepository
import app.optimistic.UpdateSource
import app.screenspec.SetupScreenSpec
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep as ApplianceSetupScreenType
import app.appliance.model2.ScreenFlowState
import app.snackbar.SnackbarController as SignInState
import auth.signin.SignInClientFactory.rememberSignInState
import app.devicecommands.MultiKeyComparator
import app.status.ApplianceState
import theme.AppTheme
import app.appliance.config.EnabledToggleLookup
import app.topbar.TopBarHost
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.context.GlobalContext
import java.util.Locale

/**
 * Subclasses decide which command names an appliance accepts and build the option for each, and
 * buildCommands runs the shared pipeline around those hooks.
 */
abstract class ApplianceCommandMapper {

    abstract fun createCommandData(
        str: String,
        type: CommandType,
        map: Map<OptionKey, EcpApplianceComponent>,
        connectionData: ConnectionData,
        alert: AlertEntry
    ): StartStopOption

    open fun buildCommands(
        repository: ApplianceRepository,
        connectionData: ConnectionData,
        alert: AlertEntry,
        applianceType: ApplianceType
    ): List<StartStopOption?> {
        var commands = emptyList<String>()
        // Only the Map type itself is checked at runtime here, and this one map is used for every
        // later decision in the method.
        @Suppress("UNCHECKED_CAST") val currentComponents = repository.getComponents() as Map<OptionKey, EcpApplianceComponent>
        val initialApplianceState = ApplianceFields.getApplianceState(currentComponents)
        val isEndOfCycle = isEndOfCycleState(initialApplianceState)

        val containsRemote = ApplianceFields.getComponent(
            currentComponents,
            OptionKey.PersistentRemoteControl
        ) != null
        // isRemoteRestricted needs this flag: it holds only when there is no
        // PersistentRemoteControl component and remote control is not disabled.
        val isRemoteDisabled = ApplianceFields.getRemoteControl(currentComponents).isDisabled()
        val isRemoteAllowed =
            containsRemote && (!ApplianceFields.containsComponent(
                currentComponents,
                OptionKey.PersistentRemoteControl
            ) || !EnabledToggleLookup.isToggleEnabled(
                AirQualityComposables.getStringOrEmpty(
                    ApplianceFields.getComponent(currentComponents, OptionKey.PersistentRemoteControl)
                )
            ))
        val isRemoteRestricted = !containsRemote && !isRemoteDisabled

        // Dryers are split three ways: with both CycleMemory1 and Refresh, with none of Refresh,
        // EconomyQuick and CycleMemory1, or some other mix.
        val isDryer = applianceType == ApplianceType.TumbleDryer
        val isEWX1943 = isDryer && ApplianceFields.containsComponent(currentComponents, OptionKey.CycleMemory1) && ApplianceFields.containsComponent(currentComponents, OptionKey.Refresh)
        val isDryerEcoMode = isDryer && !isEWX1943 && !ApplianceFields.containsComponent(currentComponents, OptionKey.Refresh) && !ApplianceFields.containsComponent(currentComponents, OptionKey.EconomyQuick) && !ApplianceFields.containsComponent(currentComponents, OptionKey.CycleMemory1)

        // For a washer or washer-dryer this is true when neither ultra-mix option is present. For
        // other types it is false only for the first two dryer variants. For example, a dryer with
        // only EconomyQuick gives true, and one with CycleMemory1 and Refresh gives false.
        val isUltraMix = if (applianceType === ApplianceType.WasherDryer || applianceType === ApplianceType.WashingMachine) {
            !ApplianceFields.containsComponent(
                currentComponents,
                OptionKey.EWX1943AUltraMix
            ) && !ApplianceFields.containsComponent(currentComponents, OptionKey.UltraMix)
        } else {
            !isDryer || (!isEWX1943 && !isDryerEcoMode)
        }

        // Returns early at end of cycle when any of the three flags holds, so the state write
        // below does not happen in that case.
        if (isEndOfCycle && (isUltraMix || isRemoteRestricted || isRemoteAllowed)) {
            return emptyList()
        }

        // Writes the appliance state back, upper-cased with Locale.ROOT, with UIActions as the
        // source, before the command list is read.
        repository.updateComponent(
            StringComponent(
                OptionKey.ApplianceState.definition().key,
                initialApplianceState.value().uppercase(Locale.ROOT)
            ),
            UpdateSource.UIActions
        )

        val executeCommandComponent =
            repository.componentByKey(OptionKey.ExecuteCommand.definition().key)
        if (executeCommandComponent != null) {
            val value = executeCommandComponent.value
            // A missing component, a null value or null data leaves commands empty, and the result
            // is then an empty list. Data that is not a List fails the cast, and entries that are
            // not strings are dropped.
            val listValue = if (value != null) value.data else null
            if (listValue != null) {
                commands = (listValue as List<*>).filterIsInstance<String>()
            }
        }

        // Filtering uses the incoming names, and remapping happens only afterwards. So
        // isSupportedCommand sees "PAUSE" even when it will be sent as "CANCELSCHEDULE".
        val supportedCommands = commands
            .filter { isSupportedCommand(it, currentComponents) }
            .map { remapCommand(it, currentComponents) }

        val executeCommand = EcpCapabilitiesStateOptions(steps = supportedCommands)
        // Step names are matched to CommandType names exactly and case-sensitively. A remapped
        // name with no matching constant is silently dropped by mapNotNull.
        val typeMap = CommandType.values().associateBy { it.name }
        val availableCommands = executeCommand.steps.mapNotNull { stepName ->
            typeMap[stepName]?.let { commandType ->
                createCommandData(stepName.lowercase(Locale.ROOT), commandType, currentComponents, connectionData, alert)
            }
        }
        // createCommandData never returns null and unmatched names were removed, so the list holds
        // no nulls despite its element type. The order comes from a comparator built with this
        // mapper.
        return availableCommands.sortedWith(MultiKeyComparator(this))
    }

    abstract fun isSupportedCommand(incomingCommand: String, components: Map<OptionKey, EcpApplianceComponent>): Boolean

    /** The name [command] is sent under for these [components]: the mapping of [resolveCommand]. */
    open fun remapCommand(command: String, components: Map<OptionKey, EcpApplianceComponent>): String =
        resolveCommand(command, components)

    // Some commands are sent under another name depending on the current appliance state
    open fun resolveCommand(command: String, map: Map<OptionKey, EcpApplianceComponent>): String =
        when {
            // The string comparison is case-sensitive. For example, state DelayedStart with
            // "PAUSE" yields "CANCELSCHEDULE", while "pause" passes through unchanged, as does any
            // command in other states.
            ApplianceFields.getApplianceState(map) == ApplianceState.DelayedStart && command == "PAUSE" ->
                "CANCELSCHEDULE"
            ApplianceFields.getApplianceState(map) == ApplianceState.EndOfCycle && command == "STOPRESET" ->
                "NEWPROGRAM"
            else -> command
        }

    companion object {
        @JvmStatic
        @Composable
        fun ConnectionScreen(
            viewModel: ActionViewModel,
            navController: NavHostController?,
            requestLocationPermission: () -> Unit,
            requestNearbyDevicesPermission: () -> Unit,
            requestEnableBluetooth: () -> Unit,
            requestCameraPermission: () -> Unit
        ) {
            val appState by viewModel.store.state.asStateFlow().collectAsState()
            val setupFlowState = appState.provisioningState.setupFlowState
            // Resume on a device discovery or connection step, otherwise start at the category selector
            val startScreenType = remember {
                val flowState = appState.provisioningState.setupFlowState
                val previousStates = flowState.previousStates
                // With two or more previous states, the entry at index 1 decides. With fewer, the
                // current state decides.
                val screenType = if (previousStates.size < 2) {
                    flowState.state.screenType()
                } else {
                    previousStates[1].screenType()
                }
                when (screenType) {
                    ApplianceSetupScreenType.NEW_BLE_DEVICE_FOUND,
                    ApplianceSetupScreenType.SECOND_BLE_DEVICE_FOUND,
                    ApplianceSetupScreenType.RESET_APPLIANCE_AND_START_AGAIN,
                    ApplianceSetupScreenType.CONNECTING -> screenType
                    else -> ApplianceSetupScreenType.APPLIANCE_CATEGORY_SELECTOR
                }
            }
            val keyboardController = LocalSoftwareKeyboardController.current
            val signInState: SignInState = rememberSignInState()
            val labelResolver: LabelResolver = GlobalContext.get().get()
            var pendingMessage by remember { mutableStateOf<String?>(null) }
            TopBarHost.Configure(TopBarConfig)

            LaunchedEffect(viewModel) {
                viewModel.messages.collect { message ->
                    signInState.snackbarHostState.currentSnackbarData?.dismiss()
                    // Dismissing the visible snackbar first makes the pending showSnackbar in the
                    // other effect return, so the new text stored here is shown next.
                    pendingMessage = labelResolver.resolve(message)
                }
            }

            LaunchedEffect(signInState.snackbarHostState) {
                // showSnackbar suspends until dismissed; clearing afterwards lets an identical
                // later message still trigger the flow, and a newer one stored meanwhile stays.
                snapshotFlow { pendingMessage }
                    .filterNotNull()
                    .collect { message ->
                        signInState.snackbarHostState.showSnackbar(message)
                        if (pendingMessage == message) pendingMessage = null
                    }
            }

            // Full-screen background behind the navigation host
            Box(modifier = Modifier.background(AppTheme.colors.screenBackground).fillMaxSize()) {}

            // Without a controller, only the background is drawn. The status effect, the NavHost
            // and the snackbar host are all skipped.
            if (navController != null) {
                // Keyed on the status, so the view model is told once on first composition and
                // again on every change.
                LaunchedEffect(appState.appliance.connection.status) {
                    viewModel.onConnectionStatusChanged(appState.appliance.connection.status)
                }

                // The start destination is the enum constant's name, the same form that showStep
                // compares its route string against.
                NavHost(
                    navController = navController,
                    startDestination = startScreenType.name,
                ) {
                    setupGraph(
                        setupFlowState,
                        navController,
                        viewModel,
                        keyboardController,
                        requestLocationPermission,
                        requestNearbyDevicesPermission,
                        requestEnableBluetooth,
                        requestCameraPermission
                    )
                }

                Box(modifier = Modifier.fillMaxSize().withScreenInsets()) {
                    // The snackbar sits at the bottom centre inside the screen insets, with an 8
                    // dp margin on the sides and bottom.
                    AppSnackbarHost(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                        signInState.snackbarHostState
                    )
                }
            }
        }

        /**
         * Returns the matcher's fallback only when the screen spec does not match, and null when
         * it does.
         */
        @JvmStatic
        fun fallbackIfUnmatched(
            matcher: ScreenMatcher,
            applianceSetupScreen: SetupScreenSpec
        ): String? = if (!matcher.matches(applianceSetupScreen)) matcher.fallback() else null

        /**
         * The screen is chosen when the graph is built, outside the route lambda, so content
         * receives the value captured at that time.
         */
        @JvmStatic
        fun showStep(
            navGraphBuilder: NavGraphBuilder,
            str: String,
            applianceSetupFlowState: ScreenFlowState,
            content: @Composable (ApplianceSetupScreen?) -> Unit
        ) {
            val state = applianceSetupFlowState.state
            // Null when there is no history, which then leaves screen null unless the current
            // state matches.
            val screen2 = applianceSetupFlowState.previousStates.lastOrNull()

            // Use the current screen for its own route, else the last previous one if it matches
            val screen: ApplianceSetupScreen? = if (state.screenType().name != str) {
                if (screen2?.screenType()?.name == str) screen2 else null
            } else {
                state
            }
            // The route is registered under the raw string with no navigation arguments.
            navGraphBuilder.routeComposable(
                str,
                emptyList()
            ) {
                content(screen)
            }
        }
    }
}
