/*
 * Routes each value collected from a Kotlin flow to one screen, activity or view model, choosing
 * the branch by an integer kind fixed at construction. emit casts both the value and the target to
 * the types the chosen branch expects, so a kind paired with the wrong target fails with a
 * ClassCastException on the first emission. Most branches unpack a ValueSupplier: Success feeds
 * appliance or settings data into a view state, Failure clears a loading flag or shows an error,
 * and any other subtype throws NoWhenBranchMatchedException. The AppState branches redirect
 * activities from the auth flags and provisioning state, and store a handled flag on the activity
 * so that later emissions skip the startup work. Kind 20 delegates to handleEvent, which hands
 * settings to the view model on the main dispatcher.
 */
package app.dispatch

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import app.actions.ListItemAction
import app.analytics.AnalyticsEvent
import app.appliance.Appliance
import app.appliance.CavityMode
import app.appliance.FoodProbeInsertionState
import app.appliance.OvenCavityLight
import appliance.oven.OvenProgram
import appliance.oven.SteamType
import appliance.oven.WaterTankStatus2 as WaterTankStatus
import app.appliance14.ApplianceDetailViewModel
import app.appliancesettings.ApplianceSettingsViewModel
import app.timeline.PelrovoTimelineFeature
import app.boost.BoostViewModel
import app.appliance26.OvenDisplayBrightnessViewModel
import app.dispatch.GuideSettingsReducer as DispatchLambda
import app.coldstorage.FridgeAppliance
import app.common.DefaultReducer
import app.connectivity.ErrorActionResolver
import app.connectivity.ProvisioningLoader
import app.zallemex.WelveViaViewModel2
import app.data.DataState
import delayedstart.DelayedStartViewModel
import app.dialogs.DialogEffect
import app.disconnect.ApplianceDisconnectViewModel
import app.effect.PendingEffect
import app.flags.PollenData
import app.wellbeing.reducer.Action2
import app.screen.NavigationEvent as NavigationEvent
import app.feed8.FeedMappingFunction
import app.feed8.SectionLoader
import app.viewmodel2.FlowViewModel
import app.callback.AssistedFoodProbeViewModel
import app.renlerix.RenleRixGuideViewModel
import app.household.ui.LeavingHouseholdSideEffect
import app.info.CalneTecHolder
import app.api.Keys
import app.launch.ActivityRunnable
import app.norterex.NorteRexViewModel
import app.main.NavigationRunnable
import app.messaging.state.DisableMessagingAction
import app.di6.DispatchingLambda
import app.hood.OvenComponent
import app.consent.onboarding.PollenViewModel
import app.navigation.events.ProgramSelectionViewModel
import elratix.ElraTixViewModel
import elratix.viewState
import app.provisioning.SetupState
import app.reducers.StateReducer
import app.support.Failure
import app.support.Success
import app.support.ValueSupplier
import app.dispatch.ProvisioningChecks as RobotScreens
import app.screen.ScreenNavigator
import app.settings.FrSettings
import app.settingsui.SettingsReducer
import app.snackbar.ShowSnackbarEvent
import app.startup.InvitationReset
import app.startup.StartupAction
import app.care.debugmenu.AppState
import app.status.MessageStatus
import oblelin.ObleLinLevels
import oblelin.ElraTixDescription
import settings.store.SettingsStore as SettingsStore
import app.text.ScreenContext
import app.api.TextKey
import app.tracking.DrynessLevelUtil
import app.tracking.EffectHandlers
import app.connectivity2.LabelResolver
import app.ui.mapping.UiCallbackHandler
import app.appliance.viewmodel.BaseEventViewModel
import app.appliance.viewmodel.LifecycleEventViewModel
import oven.waterhardness.WaterHardnessViewModel
import com.ixretra.oneapp.android.common.deeplinking.DeepLinkActivity
import com.ixretra.oneapp.android.common.pages.secure.SecureActivity
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.dispatch.getCavity

/**
 * Collects flow values and routes each one to [target]; [kind] selects how the value is handled.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * Builds the snackbar collector: kind 5 with the host state as target, so each
     * ShowSnackbarEvent emitted is shown on that host.
     */
    constructor(snackbarHostState: SnackbarHostState, screenContext: ScreenContext) : this(5, snackbarHostState)

    /**
     * Runs once per collected value on the collector's coroutine, so a branch that suspends delays
     * handling of the next value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a ValueSupplier whose Success data is a nullable CalneTecHolder.
                val vm = target as ApplianceViewModel
                when (val s = value as ValueSupplier<*>) {
                    is Success -> {
                        // A null payload resets through DefaultReducer instead of building a
                        // CalneTecReducer from missing data.
                        val info = s.data as CalneTecHolder?
                        if (info == null) vm.update(DefaultReducer(23)) else vm.update(CalneTecReducer(info, 0))
                    }
                    is Failure -> {
                        // A null error message becomes an empty string in the stored state.
                        val msg = s.error.message
                        // Read and compareAndSet repeat until no other writer has changed the
                        // state between the read and the write, so a concurrent update is not
                        // overwritten.
                        do {
                            val cur = vm.state
                            val old = cur.value
                        } while (!cur.compareAndSet(old, old.copy(msg ?: "", MessageStatus.ERROR)))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Kind 1 hands the value straight to the view model as an Action2, with no filtering.
            1 -> (target as FlowViewModel).onAction(value as Action2)
            // Kinds 2 and 3 only store the latest SetupState on their target and leave any
            // reaction to it.
            2 -> {
                (target as ErrorActionResolver).setupState = value as SetupState
            }
            3 -> {
                (target as ProvisioningLoader).setupState = value as SetupState
            }
            // Kind 4 decides where a deep-link launch goes from the current auth flags.
            4 -> {
                val st = value as AppState
                val auth = st.coreState.auth
                val guest = auth.userIsGuest
                val auth2 = auth.userIsAuthenticated
                val act = target as DeepLinkActivity
                // A user who is neither authenticated nor a guest is sent to MainActivity. A
                // handled deep link queues ListItemAction first, but only while no Alexa request
                // is pending.
                if (!auth2 && !guest) {
                    val uri = act.deepLinkHandler.handle(act.intent?.data)
                    if (uri && st.alexaState.pending == null) act.store().update(ListItemAction)
                    // NEW_TASK | CLEAR_TASK
                    val main = Intent(act, MainActivity::class.java)
                    // Starting MainActivity with these flags and then calling finish leaves this
                    // activity off the back stack.
                    main.setFlags(335544320)
                    act.startActivity(main)
                    act.finish()
                }
                // The guest startup actions run only while redirectHandled is false, and the
                // delayed runnable fires 100 ms later on the main looper.
                if (guest && !act.redirectHandled) {
                    act.store().update(StartupAction)
                    act.store().update(InvitationReset(true))
                    val looper = Looper.getMainLooper()
                    Handler(looper).postDelayed(ActivityRunnable(act, 1), 100L)
                }
                // Assigned after the checks, so the guest block runs on the first guest emission
                // and is skipped until guest turns false and back to true.
                act.redirectHandled = guest
            }
            // Kind 5 ignores every navigation event except ShowSnackbarEvent.
            5 -> {
                val ev = value as NavigationEvent
                if (ev is ShowSnackbarEvent) {
                    // Both the message and the button label are keys that are resolved to text
                    // before display.
                    val msg = TextKey.format(ev.message)
                    val btn = TextKey.format(ev.buttonKey)
                    val snack = target as SnackbarHostState
                    // With SnackbarDuration.Indefinite, showSnackbar suspends until the snackbar
                    // is dismissed or its action is pressed, and this collector waits with it.
                    snack.showSnackbar(msg, btn, SnackbarDuration.Indefinite)
                }
            }
            // Kind 6 skips null strings, so the pending selection keeps its last non-null value.
            6 -> {
                val text = value as String?
                if (text != null) {
                    val vm = target as WelveViaViewModel2
                    vm.pendingSelectionFlow.value = text
                }
            }
            // Kind 7 treats a null config as switched off and still stores the null config.
            7 -> {
                val cfg = value as PollenData?
                val uiFlag = cfg?.isOn ?: false
                val vm = target as PollenViewModel
                vm.pollenConfig = cfg
                // The UI state is built from the same config that was just stored, so pollenConfig
                // and the published state match.
                val state = vm.buildUiState(cfg, isOn = uiFlag)
                val flow = vm.mutableUiState
                flow.value = state
            }
            // Kind 8 updates the timeline only when the DataState holds data. A null result from
            // dataOrNull leaves the current state as it is.
            8 -> {
                val v = (value as DataState<*>).dataOrNull() as List<*>?
                if (v != null) {
                    val feat = target as PelrovoTimelineFeature
                    val cb = UiCallbackHandler(9, feat, v)
                    // The state is transformed by the callback handler with the loaded list and
                    // cast back to the timeline view state.
                    feat.updateState { cb(it) as app.timeline.MidaLorViewState }
                }
            }
            // Kind 9 runs two independent checks on the secure activity: the auth redirect and the
            // provisioning redirect.
            9 -> {
                val st = value as AppState
                val guest = st.coreState.auth.userIsGuest
                val act = target as SecureActivity
                // A signed-out, non-guest user has messaging disabled before being sent to
                // MainActivity, and this activity finishes.
                if (!guest && !st.coreState.auth.userIsAuthenticated) {
                    act.store().update(DisableMessagingAction())
                    val main = Intent(act, MainActivity::class.java)
                    main.setFlags(335544320)
                    act.startActivity(main)
                    act.finish()
                }
                val flow = st.provisioningState
                // This check runs whatever the outcome of the auth check, so an emission can start
                // ProvisioningActivity as well.
                if (RobotScreens.isEnabled(flow)) {
                    val prov = Intent(act, ProvisioningActivity::class.java)
                    prov.setFlags(335544320)
                    act.startActivity(prov)
                }
            }
            // Kind 10 publishes the location state only when its id matches this view model's
            // handlerId, so screens sharing the flow ignore each other's updates.
            10 -> {
                val st = value as AppState
                val placeState = st.accountScreenFlowState.location
                val isScreenId = placeState.id
                val vm = target as BaseEventViewModel
                if (isScreenId == vm.handlerId) {
                    val flow = vm.uiState
                    flow.value = placeState
                }
            }
            // Kind 11 handles a PendingEffect only if the view model accepts it.
            11 -> {
                val st = value as NavigationEvent
                if (st is PendingEffect) {
                    val vm = target as LifecycleEventViewModel
                    val cond = vm.shouldHandle(st)
                    if (cond) {
                        // While the screen is resumed the effect runs at once. Otherwise it is
                        // kept in lastEffect, and a later effect replaces an earlier one.
                        if (vm.lifecycleState == Lifecycle.Event.ON_RESUME) {
                            val sh = vm.stateHolder
                            val item = vm.screenContext
                            EffectHandlers.handle(st, sh, item)
                        } else {
                            vm.lastEffect = st
                        }
                    }
                }
            }
            // Kind 12 clears loading on Failure and, on Success, syncs isSteamOn with the probe
            // position of the view model's cavity.
            12 -> {
                val r = value as ValueSupplier<*>
                val vm = target as ProgramSelectionViewModel
                if (r is Failure) {
                    val vs = vm.getViewState()
                    val updated1 = vs.copy(isLoading = false)
                    vm.viewStateHolder.value = updated1
                } else if (r is Success) {
                    val cavityId = vm.cavityId
                    val CavityMode = CavityMode.fromName(cavityId)
                    val isNotInserted = (r.data as Appliance).getCavity(CavityMode).position == FoodProbeInsertionState.NOT_INSERTED
                    val steamOn = vm.getViewState().isSteamOn
                    // isSteamOn is flipped only when it differs from the not-inserted flag, so
                    // afterwards it equals that flag. Example: probe NOT_INSERTED with isSteamOn
                    // false gives true, while the same probe with isSteamOn true is left alone.
                    if (steamOn != isNotInserted) {
                        val vs2 = vm.getViewState()
                        val updated2 = vs2.copy(isSteamOn = vm.getViewState().isSteamOn xor true)
                        vm.viewStateHolder.value = updated2
                    }
                } else throw NoWhenBranchMatchedException()
            }
            // Kind 13 follows the same pattern for the assisted probe screen.
            13 -> {
                val r = value as ValueSupplier<*>
                val vm = target as AssistedFoodProbeViewModel
                if (r is Failure) {
                    val state = vm.getViewState()
                    val updated1 = state.copy(isLoading = false)
                    vm.state.value = updated1
                } else if (r is Success) {
                    val cavityId = vm.cavityId
                    val cavityValue = CavityMode.fromName(cavityId)
                    val isFoodProbe = (r.data as Appliance).getCavity(cavityValue).position == FoodProbeInsertionState.NOT_INSERTED
                    val fpAbsent = vm.getViewState().isFoodProbeDisconnected == isFoodProbe
                    // When the flags differ, the xor flips isFoodProbeDisconnected, so it ends up
                    // true exactly when the probe is NOT_INSERTED. Matching flags skip the write.
                    if (!fpAbsent) {
                        val state2 = vm.getViewState()
                        val updated2 = state2.copy(isFoodProbeDisconnected = vm.getViewState().isFoodProbeDisconnected xor true)
                        vm.state.value = updated2
                    }
                } else throw NoWhenBranchMatchedException()
            }
            // Kind 14 passes the emitted pair to a mapping function that rewrites the feed view
            // state.
            14 -> {
                val pair = value as Pair<*, *>
                val mapFn = FeedMappingFunction(0, pair as Pair<Any, Any>)
                val feat = target as SectionLoader
                feat.updateState { mapFn(it) as app.feed8.FeedV2ViewState }
            }
            // Kind 15 reacts only to a successful LeavingHouseholdSideEffect and navigates to the
            // home route. A failed leave does nothing.
            15 -> {
                val ev = value as NavigationEvent
                if (ev is LeavingHouseholdSideEffect && ev.success) {
                    val nav = target as NavHostController
                    val dispatch = DispatchingLambda(17)
                    nav.navigate("home", dispatch as androidx.navigation.NavOptionsBuilder.() -> Unit)
                }
            }
            // Kind 16 sends the interstitial analytics only when applianceState is present, but
            // publishes the navigation state in every case.
            16 -> {
                val enabled = value as Boolean
                val vm = target as ApplianceDetailViewModel
                val controller = vm.gateway
                val ap = vm.applianceState
                if (ap != null) {
                    val variant = controller.interstitialVariant
                    val analytics = controller.analytics
                    val screenEv = AnalyticsEvent(6, "screen_view", null)
                    LabelResolver.trackScreen(screenEv, "Remote.ExpandedView.")
                    // The same variant extras are attached to each of the three interstitial
                    // events that take extras, so they carry the same variant value.
                    val variantExtras = mapOf("INTERSTITIAL_VARIANT" to variant.value())
                    val promptEv = AnalyticsEvent(4, "ExpandedView_Prompt_Interstitial_Variant", variantExtras)
                    // The prompt event goes to LabelResolver and to the gateway analytics. The
                    // other events go only to LabelResolver.
                    LabelResolver.send(promptEv, ap)
                    LabelResolver.send(AnalyticsEvent(4, "Remote_ExpandedView_Dismiss_Interstitial", variantExtras), ap)
                    LabelResolver.send(AnalyticsEvent(4, "Remote_ExpandedView_interstitialWebshop", variantExtras), ap)
                    LabelResolver.send(AnalyticsEvent(6, "ExpandedView_Interstitial_Learnmore", null), ap)
                    analytics.track(promptEv)
                }
                // The route is built by appending the appliance id to the interstitial route
                // prefix.
                val nav = vm.uiState().copy(showInterstitial = true, route = "webShopPromotionInterstitialRoute/" + vm.applianceId)
                vm.navigation.value = nav
            }
            // Kind 17 builds the delayed-start choices from the current time.
            17 -> {
                val r = value as ValueSupplier<*>
                val vm = target as DelayedStartViewModel
                if (r is Success) {
                    val ap = r.data as Appliance
                    val timeFormatter = vm.settingsSource.timeFormatter
                    val minutes = timeFormatter.minutesSinceMidnight()
                    // Example: at 10:00 minutesSinceMidnight is 600, so start is 36060 and end is
                    // 118860, and the range steps by 60 before grouping by hour.
                    val start = (minutes + 1) * 60
                    val end = start + 82800L
                    val groups = timeFormatter.groupByHour(start..end.toInt() step 60)
                    val vs = vm.buildViewState(ap, groups)
                    vm.viewState.value = vs
                } else if (r is Failure) {
                    // A failure shows the error details rather than the message.
                    val msg = r.error.details
                    vm.showMessage(msg)
                } else throw NoWhenBranchMatchedException()
            }
            // Kind 18 acts only when the selected appliance is a FridgeAppliance. Any other or
            // missing selection leaves the boost state unchanged.
            18 -> {
                val st = value as AppState
                val fridge = st.selectedAppliance() as? FridgeAppliance
                if (fridge != null) {
                    val vm = target as BoostViewModel
                    vm.appliance = fridge
                    // The appliance is stored before the initial state is built from it.
                    val initial = vm.createInitialState(fridge)
                    vm.boostState.value = initial
                }
            }
            // Kind 19 fills the steam-level screen from the main cavity of the loaded appliance.
            19 -> {
                val r = value as ValueSupplier<*>
                val vm = target as ElraTixViewModel
                if (r is Success) {
                    val cavityVal = (r.data as Appliance).mainCavity()
                    vm.programs = cavityVal.programs
                    // The oven component is fetched from Koin with the appliance as its parameter,
                    // so it reads this appliance's overtone.
                    val component = GlobalContext.get().get<OvenComponent> { parametersOf(r.data) }
                    val overtoneVal = component.oven.currentOvertone()
                    // The steam type of the current overtone picks the list: PS2 drops
                    // STEAM_MEDIUM, the listed non-steam types get no levels, and any other type
                    // or a missing overtone gets the full list.
                    val steamList: List<ElraTixDescription> = if (overtoneVal != null) {
                        when (SteamType.fromLabel(overtoneVal.label)) {
                            SteamType.PS2 -> ObleLinLevels.STEAM_LEVELS.filter { it.program != OvenProgram.STEAM_MEDIUM }
                            SteamType.OTHER, SteamType.HOT_STEAM, SteamType.HS_HOT_STEAM, SteamType.MWO -> emptyList()
                            else -> ObleLinLevels.STEAM_LEVELS
                        }
                    } else ObleLinLevels.STEAM_LEVELS
                    val currentState = vm.viewState()
                    val phase = cavityVal.phase()
                    // If the cavity program is not in the list, indexOfFirst gives -1 and the
                    // selected index becomes -1.0.
                    val selected = steamList.indexOfFirst { it.program == cavityVal.program }.toFloat()
                    val newState = currentState.copy(
                        steamLevels = steamList,
                        isLoaded = true,
                        cavityMode = vm.cavityMode,
                        phase = phase,
                        selectedIndex = selected,
                    )
                    vm.state.value = newState
                } else if (r is Failure) {
                    val msg = r.error.message
                    vm.applyOkButton(msg)
                } else throw NoWhenBranchMatchedException()
            }
            20 -> handleEvent(value as ValueSupplier<*>)
            // Kind 21 builds a SettingsStore from Koin with the possibly null settings and passes
            // it to the view model through the reducer.
            21 -> {
                val r = value as ValueSupplier<*>
                val vm = target as RenleRixGuideViewModel
                if (r is Success) {
                    val settings = r.data as FrSettings?
                    val store = GlobalContext.get().get<SettingsStore> { parametersOf(settings) }
                    vm.update(DispatchLambda(28, store))
                } else if (r is Failure) {
                    val msg = r.error.details
                    // Uses the same compareAndSet retry as kind 0, storing the failure details or
                    // an empty string when they are null.
                    do {
                        val cur = vm.stateFlow
                        val old = cur.value
                    } while (!cur.compareAndSet(old, old.copy(msg ?: "", null)))
                } else throw NoWhenBranchMatchedException()
            }
            // Kind 22 scrolls the navigator back to the top for every list emitted. The list's
            // contents are not read.
            22 -> {
                val r = value as List<*>
                val vm = target as ScreenNavigator
                vm.scrollToPosition(0, 0)
            }
            // Kind 23 keeps the provisioning NavController on the screen named by the current flow
            // step.
            23 -> {
                val st = value as AppState
                val flowValue = st.provisioningState.flowState.currentStep.screen()
                val name = flowValue.name
                val act = target as ProvisioningActivity
                val currentScreen = act.navController?.currentBackStack?.value?.lastOrNull()?.destination?.route
                val flowState = st.provisioningState.flowState
                // Navigation happens only when the route differs from the current top destination
                // and the flow is not in guest sign-in. "S0_NONE" is never navigated to.
                if (currentScreen != name && !flowState.isGuestSignIn) {
                    if (name != "S0_NONE") {
                        // When popToScreen is set, the stack is popped back to the existing entry,
                        // and inclusive false keeps that entry on screen. Otherwise a new entry is
                        // pushed.
                        if (flowState.popToScreen) act.navController?.popBackStack(name, false)
                        else act.navController?.navigate(name)
                    }
                }
                // From a sign-in route, guest sign-in moves to the guest options view.
                if (act.signInRoutes.contains(currentScreen)) {
                    if (flowState.isGuestSignIn)
                        act.navController?.navigate("guest_sign_in_options_view", null)
                }
            }
            // Kind 24 passes only DialogEffect events to the target function. Other events fall
            // through and nothing happens.
            24 -> {
                val ev = value as NavigationEvent
                if (ev is DialogEffect) {
                    (target as (Any?) -> Any?).invoke(ev)
                    return
                }
            }
            // Kind 25 rebuilds the temperature picker for the cavity selected by the view model.
            25 -> {
                val r = value as ValueSupplier<*>
                val vm = target as ApplianceDisconnectViewModel
                if (r is Failure) {
                    val ds = vm.viewState()
                    val updated1 = ds.copy(isLoading = false)
                    vm.state.value = updated1
                } else if (r is Success) {
                    val ap = r.data as Appliance
                    val cavityVal = ap.getCavity(vm.cavityMode)
                    vm.selectedFunction = cavityVal.selectedFunction()
                    vm.applianceType = ap.applianceType()
                    vm.hasFoodProbe = cavityVal.hasFoodProbe
                    val phase = cavityVal.phase()
                    // The valid temperatures depend on the program id, the cavity phase, its
                    // program and whether it has a food probe.
                    val validTargets = vm.temperatureProvider.validTemperatures(vm.programId, phase, cavityVal.program, cavityVal.hasFoodProbe)
                    val currentTemp = cavityVal.targetTemperature.value()
                    val temp = currentTemp
                    val fpInserted = cavityVal.position == FoodProbeInsertionState.INSERTED
                    val title = ap.getName()
                    // defaultIndex points at the valid temperature closest to the cavity's current
                    // target.
                    vm.defaultIndex = DrynessLevelUtil.indexOfClosest(validTargets, temp)
                    // A choice made by hand is kept across updates. Without one, the closest
                    // temperature is selected.
                    val selectedIdx = if (vm.viewState().isManualSelection) vm.viewState().selectedIndex else vm.defaultIndex
                    val base = vm.viewState()
                    val steamFan = false
                    // Each temperature becomes a degrees-only label in the same order, so labels
                    // and values share indices.
                    val tempStrings = validTargets.map { target ->
                        vm.textFormatter.format(Keys.textKey("Temp_DegreesOnly"), target.toString())
                    }
                    val newState = base.copy(
                        isLoading = steamFan,
                        applianceName = title,
                        isFoodProbeInserted = fpInserted,
                        selectedIndex = selectedIdx,
                        temperatures = validTargets,
                        temperatureLabels = tempStrings,
                    )
                    vm.state.value = newState
                } else throw NoWhenBranchMatchedException()
            }
            // Kind 26 either copies the current state with its first field set to false on Failure
            // or rebuilds it from the appliance on Success, then writes it once.
            26 -> {
                val r = value as ValueSupplier<*>
                val vm = target as NorteRexViewModel
                val newState = if (r is Failure) {
                    val current = vm.state.value
                    current.copy(false)
                } else if (r is Success) {
                    val ap = r.data as Appliance
                    vm.buildState(ap)
                } else throw NoWhenBranchMatchedException()
                vm.state.value = newState
            }
            // Kind 27 fills the brightness screen: the current brightness is stored on the view
            // model, then copied into the state.
            27 -> {
                val r = value as ValueSupplier<*>
                val vm = target as OvenDisplayBrightnessViewModel
                if (r is Success) {
                    val ap = r.data as Appliance
                    vm.displayBrightness = ap.displaySettings().brightness()
                    val flow = vm.stateFlow
                    val current = flow.value
                    val min = OvenCavityLight.DISPLAY_LIGHT_1.level()
                    val max = OvenCavityLight.DISPLAY_LIGHT_5.level()
                    // The slider range runs from the DISPLAY_LIGHT_1 level to the DISPLAY_LIGHT_5
                    // level, both inclusive.
                    val range = IntRange(min, max)
                    val brightness = vm.displayBrightness
                    val updated = current.copy(
                        isLoading = false,
                        isConnected = ap.isConnected(),
                        brightnessRange = range,
                        brightness = brightness,
                    )
                    flow.value = updated
                } else if (r is Failure) {
                    vm.showMessageDialog(r.error.details, true)
                } else throw NoWhenBranchMatchedException()
            }
            // Kind 28 drives MainActivity startup from the auth and provisioning state.
            28 -> {
                val st = value as AppState
                val core = st.coreState
                val guest = core.auth.userIsGuest
                val offline = core.appConfig.isOffline
                val authed = core.auth.userIsAuthenticated
                val act = target as MainActivity
                // A signed-out, non-guest user clears the pending-navigation flag.
                if (!authed && !guest) act.isNavigationPending = false
                val prov = st.provisioningState
                // Startup actions run once per signed-in or guest session, guarded by
                // guestRedirectHandled. Offline posts navigation with a 100 ms delay, online posts
                // it at once.
                if ((guest || authed) && !act.guestRedirectHandled) {
                    act.store().update(StartupAction)
                    act.store().update(InvitationReset(true))
                    if (offline) {
                        val looper = Looper.getMainLooper()
                        Handler(looper).postDelayed(NavigationRunnable(act, 0), 100L)
                    } else {
                        val looper = Looper.getMainLooper()
                        Handler(looper).post(NavigationRunnable(act, 1))
                    }
                } else if (RobotScreens.isEnabled(prov)) {
                    val flowState = prov.flowState
                    if (!flowState.isGuestSignIn && !flowState.isFinished) {
                        val looper = Looper.getMainLooper()
                        Handler(looper).post(NavigationRunnable(act, 2))
                    }
                }
                // Reset to false once the user is neither guest nor authenticated, so the startup
                // branch can run again after a new sign-in.
                act.guestRedirectHandled = guest || authed
            }
            else -> {
                // Every kind not listed above, including negative ones, is treated as the
                // water-hardness screen.
                val r = value as ValueSupplier<*>
                val vm = target as WaterHardnessViewModel
                if (r is Success) {
                    val ap = r.data as Appliance
                    val availableDH = vm.hardnessProvider
                    val latestProgram = vm.hardnessUnit
                    val targetsAC = availableDH.levelsFor(latestProgram)
                    val currentDH = ap.waterHardness()
                    // The level index is -1 when the appliance reports a hardness that is not
                    // among the levels of the current unit.
                    val lastIndex = targetsAC.indexOfFirst { it.value == currentDH }
                    vm.selectedLevelIndex = lastIndex
                    val flow = vm.state
                    val current = flow.value
                    val units = WaterTankStatus.entries
                    // One bottom-sheet item is built per WaterTankStatus entry in declaration
                    // order, and the item at selectedUnitIndex is marked selected.
                    val items = units.map { tk ->
                        val tankIdx = WaterTankStatus.entries.indexOf(tk)
                        // The when has no else branch, so it must list every entry. A new entry
                        // needs matching label and description keys here.
                        val labelKey = when (tk) {
                            WaterTankStatus.DH -> Keys.textKey("WaterHardness_Scale_dH")
                            WaterTankStatus.MMOL -> Keys.textKey("WaterHardness_Scale_mmol")
                            WaterTankStatus.MG -> Keys.textKey("WaterHardness_Scale_mg")
                        }
                        val title = vm.textResolver.format(labelKey)
                        val isSelected = tankIdx == vm.selectedUnitIndex
                        val descKey = when (tk) {
                            WaterTankStatus.DH -> Keys.textKey("Readerlabel_Waterhardness_De")
                            WaterTankStatus.MMOL -> Keys.textKey("Readerlabel_Waterhardness_MMOL")
                            WaterTankStatus.MG -> Keys.textKey("readerlabel_mgPerL")
                        }
                        val desc = vm.textResolver.format(descKey)
                        app.lightspeed.BottomSheetItem(title = title, subtitle = desc, isSelected = isSelected)
                    }
                    val selectedIdx = vm.selectedLevelIndex
                    val updated = current.copy(
                        isLoading = false,
                        isConnected = ap.isConnected(),
                        units = items,
                        hardnessLevels = targetsAC,
                        selectedIndex = selectedIdx,
                    )
                    vm.state.value = updated
                } else if (r is Failure) {
                    vm.showMessageDialog(r.error.details, true)
                } else throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Handles kind 20 for the appliance settings screen. A Failure shows the error message and
     * returns. Any type other than Success or Failure throws.
     */
    suspend fun handleEvent(x: ValueSupplier<*>) {
        val vm = target as ApplianceSettingsViewModel
        if (x !is Success) {
            if (x !is Failure) throw NoWhenBranchMatchedException()
            vm.showError(x.error.message)
            return
        }
        // onSettingsReceived runs on the main dispatcher, and the reducers below run only after it
        // returns.
        withContext(Dispatchers.Main) {
            vm.onSettingsReceived(x)
        }
        // This reducer is applied on every success, before the payload is checked.
        vm.update(StateReducer(11))
        val applianceData = (x as Success).data as FrSettings?
        if (applianceData == null) {
            vm.update(StateReducer(9))
        } else {
            vm.update(SettingsReducer(6, applianceData, vm))
        }
    }
}
