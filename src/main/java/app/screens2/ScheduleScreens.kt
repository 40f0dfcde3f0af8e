/*
 * Draws the schedule-related screens through the Compose runtime API and caches a resolved text
 * style. Each composable opens a restart group and folds per-parameter change flags into a dirty
 * mask. If nothing changed it skips. Otherwise it resolves a view model and dependency-scope
 * services, remembers callbacks keyed on the instances they capture, emits layout nodes and
 * registers a restart lambda with its arguments. Remembered values live in the composer's slot
 * table, so every start and end group call must stay paired and in order. resolveCachedStyle
 * shares one TextStyleCache.h entry between all callers.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import app.node.PaddingKt
import app.node.SizeKt
import app.node.AndroidCompositionLocals_androidKt
import app.node.TestTagKt
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.AccountSettingsContent2 as AccountSettingsContent
import app.actions2.ActionViewModel
import app.dalvolia.ClimateStateFactory
import app.api.Keys
import app.listitem.BadgeContent
import app.button.ButtonStyle
import app.capabilities2.WellbeingAc
import app.cards.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.cleaning.ui.CleaningRouteDispatcher
import app.client.ClientDefaults
import app.collections.CollectionUtils2
import app.collections.Lists
import app.common.DoubleMath
import kotlinx.datetime.atTime
import kotlin.time.toDuration
import app.screens2.ScheduleScreensBridges as HttpLogging
import app.components.SettingsItemHelper
import app.components.StepRouter
import app.remote.ui.ComposeContentLambda2 as ComposeContentLambda
import app.feed10.ComposeScreenLambda
import app.compose.screens.TimeCardContent
import datepicker.ComposeUtils
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.coroutine3.AddEventTopBarContent
import app.appliance.ui3.CollectorCoroutine2 as CollectorCoroutine
import app.appliance.ui3.ScanCoroutine2 as ScanCoroutine
import app.feed10.ScreenContentLambda3 as ScreenContentLambda
import app.device.TimeFormatter
import app.device.UnitConverter
import cleaning.ApplianceWrapper as ShopWasher
import app.di.ViewModelFactories
import app.dimens.Dimens
import app.appliance.ui.DispatchLambda2 as DispatchLambda
import kotlinx.coroutines.Dispatchers
import app.display.mode.HighPowerMode
import kotlin.time.DurationUnit
import app.references.PopBackStackReference as NavigationCallbackReference
import app.flow.ReadOnlyFlow as StateFlow
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import app.functions.ClickAction
import app.functions.SuspendAction
import app.graphics.ColorFactory
import app.handlers.HandlerLambda
import app.animation2.HashUtils
import app.injection.DependencyScope
import app.injection.CreationExtrasFactory
import app.injection.RemoteScreensKt
import app.input.PointerInputModifiers
import app.input.a
import app.lambda.ViewModelStoreProvider
import app.picker.PickerOption as ListItem
import app.picker.PickerOptions as ListItems
import input.session.LayoutDirectionLocals
import wellbeing.RunState2 as RequestModel
import aircon.SessionModel2
import app.model.TemperatureValue
import wellbeing.ToggleSetting
import app.model.UpdateModel
import androidx.navigation.NavController
import app.navigation.ActionDispatcher2
import app.references.PopBackStackReference
import app.navigation4.ScreenType
import app.node.ComposeNodeInfo
import app.palette.Palette
import app.ui5.NoInsets
import app.screens2.ScheduleScreensBridges as PanelKt
import app.progress.MaterialTheme
import app.routine2.RoutineEventsState
import app.automation.CommandMarker
import app.automation.RoutineType
import app.automation.TimeEventData
import androidx.compose.runtime.Composer
import app.runtime.EmptyValue
import androidx.compose.runtime.MutableState
import app.runtime.RuntimeConstant
import app.runtime.StateFactory
import app.text.StringComposables
import app.runtime.lambdas.ComposableLambdas
import androidx.compose.ui.focus.FocusManager as SessionHelper
import app.settings.actions.SettingChangeHandler
import app.sheets.AcExpandedSheetRestart
import app.cooking.ui.PropertyUpdateAction as AcSettingAction
import app.sheets.SheetTypeAction
import app.snackbarhost.SnackbarProvider
import tokens.AppSpacing
import app.care.debugmenu.AppState
import app.switches.SwitchScreen
import androidx.compose.ui.text.TextStyle as TextStyle2
import app.text.cache.TextStyleCache
import app.text.cache.CardLayout
import theme.AppTheme
import kotlinx.datetime.toKotlinInstant
import app.time.codec.LocalDateCompanion
import kotlinx.datetime.LocalDate as LocalDateValue
import topbar.TopBarType
import androidx.compose.ui.Alignment
import app.node.ColumnScope
import androidx.compose.ui.Modifier
import app.ui.cleaning.CleaningSettingsContent
import app.ui9.StringFormat
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import app.ui10.DateViewUtils
import app.ui11.EmptyCardComposables
import app.views.PrimaryButton
import androidx.compose.foundation.layout.Arrangement
import app.node.BoxLayouts
import app.node.LayoutConstraints
import app.node.RowScope
import wellbeing.EnableState
import app.screens2.ScheduleScreensBridges as AcModeTile
import app.screens2.ScheduleScreensBridges as ArrayUtilsKt
import app.screens2.ScheduleScreensBridges as SoundSettingsUi
import app.screens2.ScheduleScreensBridges as EcoSilentSection
import app.screens2.ScheduleScreensBridges as SettingsScreens
import app.screens2.ScheduleScreensBridges as DurationFactory
import app.screens2.ScheduleScreensBridges as WeekdayItems
import app.screens2.ScheduleScreensBridges as GoogleLinkRouter
import app.screens2.ScheduleScreensBridges as AppButton

/**
 * Composables for the AC expanded sheet, the add-event and routine-event screens,
 * the event save button and the wash-mop screen.
 */
object ScheduleScreens {

    /**
     * Draws a row of two tiles from state, then up to five optional sections, each gated by a flag
     * on state.a (q, t, u, r, s). Click callbacks are remembered objects keyed on the inputs they
     * capture, so they keep their identity across recompositions. The caller's changed value holds
     * one three-bit slot per parameter in declaration order: state in bits 1–3, setSheetState in
     * bits 4–6, onCurrentSheetType in bits 7–9.
     */
    fun AcExpandedSheet(
        state: WellbeingAc,
        setSheetState: Function1<Any?, Unit>,
        onCurrentSheetType: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1427972044)
        var dirty: Int
        // A slot the caller left at zero is filled here: 4, 32 or 256 when the instance differs
        // from the last composition, and 2, 16 or 128 when it is the same. A slot the caller
        // already filled is kept as given.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changedInstance(state)) 4 else 2
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changedInstance(setSheetState)) 32 else 16
        }
        if ((changed and 384) == 0) {
            dirty = dirty or if (composer.changedInstance(onCurrentSheetType)) 256 else 128
        }
        // 147 masks bit 0 plus the low "unchanged" bit of each of the three slots. 146 requires
        // all three of those bits set and bit 0 clear. For example, three unchanged instances give
        // dirty = 2 | 16 | 128 = 146, so the body is skipped whenever the composer allows
        // skipping.
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1614864554)
            // The ActionViewModel comes from the nearest ViewModelStoreOwner. With no owner,
            // composition fails with IllegalStateException instead of falling back.
            val owner = ViewModelStoreProvider.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: CreationExtras = CreationExtrasFactory.h(owner)
            val scope = ViewModelFactories.a(composer)
            val vmBase = RemoteScreensKt.g(
                ActionViewModel::class, owner.viewModelStore, null, extras, null, scope, null
            )
            composer.endReplaceGroup()
            val actionVm = vmBase as ActionViewModel
            // The LabelResolver lookup is remembered against the scope: a new scope triggers a
            // fresh get, and an unchanged scope reuses the earlier instance. The two
            // endReplaceGroup calls after the lookup have no matching start in this method, so
            // they must stay paired with the DependencyScope.r call.
            val scope1 = DependencyScope.r(composer, -1168520582, composer, 855681850)
            val changed1 = composer.changed(null) or composer.changed(scope1)
            var rememberedLabels = composer.rememberedValue()
            val empty = EmptyValue.a
            // EmptyValue.a marks a slot that was never written, so on first composition this
            // condition is always true.
            if (changed1 || rememberedLabels == empty) {
                rememberedLabels = scope1.get(LabelResolver::class, null, null)
                composer.updateRememberedValue(rememberedLabels)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val labelResolver = rememberedLabels as LabelResolver
            // Uses the same remember pattern as the label lookup, here resolving
            // ClimateStateFactory. It is later passed to HttpLogging.c for the timer section.
            val scope2 = DependencyScope.r(composer, -1168520582, composer, 855681850)
            val changed2 = composer.changed(null) or composer.changed(scope2)
            var rememberedClimate = composer.rememberedValue()
            if (changed2 || rememberedClimate == empty) {
                rememberedClimate = scope2.get(ClimateStateFactory::class, null, null)
                composer.updateRememberedValue(rememberedClimate)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val climate = rememberedClimate as ClimateStateFactory
            val expandedModifier = Modifier
            val columnPolicy = BoxLayouts.b(Arrangement.Start, Alignment.Top, composer, 0)
            val compositionIndex = composer.compoundKeyHash
            val scope3 = composer.currentCompositionLocalMap
            val modifier3 = ColumnScope.d(expandedModifier, composer)
            val factory = ComposeNodeInfo.b
            // The row node is created on insert and reused otherwise. Its measure policy,
            // composition locals and modifier are written through StateFactory.Y. The endNode
            // after the second tile must match this startReusableNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            StateFactory.Y(ComposeNodeInfo.g, columnPolicy, composer)
            StateFactory.Y(ComposeNodeInfo.f, scope3, composer)
            val setter = ComposeNodeInfo.j
            // The compound key hash is written only when inserting or when the stored value
            // differs, so an unchanged hash costs no write on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositionIndex) {
                HashUtils.z(compositionIndex, composer, compositionIndex, setter)
            }
            StateFactory.Y(ComposeNodeInfo.d, modifier3, composer)
            val rowScope = RowScope.a
            // Both tiles get weight 1.0 with fill set, so they split the row width equally.
            val modifier4 = rowScope.a(expandedModifier, 1.0f, true)
            val enabled = EnableState.Enabled
            // Only Enabled counts here; Readonly and Disabled both give false.
            val isEnabled = state.b1 == enabled
            val mode = state.w0
            val modeValue = mode.a as RequestModel
            composer.startReplaceGroup(-1324237390)
            // Extracting the slot bits lets the remember checks compare against the "changed"
            // pattern: 256 within the 896 mask for onCurrentSheetType, and 32 within the 112 mask
            // for setSheetState. For example, a new setSheetState instance gives setSheetBits =
            // 32, so the mode tile's SheetTypeAction is rebuilt. A caller-filled slot with any
            // other pattern does not trigger a rebuild.
            val sheetTypeBits = dirty and 896
            val setSheetBits = dirty and 112
            val changed3 = (if (setSheetBits == 32) 1 else 0) or (if (sheetTypeBits == 256) 1 else 0)
            var rememberedModeClick = composer.rememberedValue()
            if (changed3 != 0 || rememberedModeClick == empty) {
                // The trailing argument is 0 here and 1 for the update tile, so the two remembered
                // actions are separate objects built from the same two callbacks.
                rememberedModeClick = SheetTypeAction(onCurrentSheetType, setSheetState, 0)
                composer.updateRememberedValue(rememberedModeClick)
            }
            val clickAction = rememberedModeClick as ClickAction
            composer.endReplaceGroup()
            AcModeTile.d(modifier4, isEnabled, modeValue, clickAction, composer, 0)
            PagerIndicator.d((AppTheme.a.d as AppSpacing).Y(), composer, 0)
            val modifier5 = rowScope.a(expandedModifier, 1.0f, true)
            val isEnabled2 = state.c1 == enabled
            val updateValue = state.y0.a as UpdateModel
            composer.startReplaceGroup(-1324224042)
            val changed4 = (if (sheetTypeBits == 256) 1 else 0) or (if (setSheetBits == 32) 1 else 0)
            var rememberedUpdateClick = composer.rememberedValue()
            if (changed4 != 0 || rememberedUpdateClick == empty) {
                rememberedUpdateClick = SheetTypeAction(onCurrentSheetType, setSheetState, 1)
                composer.updateRememberedValue(rememberedUpdateClick)
            }
            val clickAction2 = rememberedUpdateClick as ClickAction
            composer.endReplaceGroup()
            ArrayUtilsKt.c(modifier5, isEnabled2, updateValue, clickAction2, composer, 0)
            composer.endNode()
            composer.startReplaceGroup(1420527484)
            val features = state.a
            val hasTimer = features.q
            val statusValue = mode.a
            // Each optional section adds top padding of the theme's Y spacing and fills the width.
            // All five sections pass the same padding arguments.
            if (hasTimer) {
                val paddedTop = PaddingKt.q(expandedModifier, 0.0f, (AppTheme.a.d as AppSpacing).Y(), 0.0f, 0.0f, 13)
                val fillWidth = SizeKt.e(paddedTop, 1.0f)
                val type = ScreenType.Remote
                val disabled = EnableState.Disabled
                val targetState = state.d1
                // Unlike the tiles, this section treats Readonly as enabled and passes a separate
                // isReadonly flag, so only Disabled turns it off.
                val stateEnabled = targetState != disabled
                val isReadonly = targetState == EnableState.Readonly
                val timerFraction = HttpLogging.c(climate, statusValue as RequestModel, state.J0)
                val appliance = state.A0.a as TemperatureValue?
                composer.startReplaceGroup(1420542089)
                // The converter is looked up only when a temperature exists. With a null A0 value,
                // displayTemp stays null and no converter slot is read. The surrounding replace
                // group keeps the slot layouts of the two branches apart.
                val displayTemp: Int?
                if (appliance == null) {
                    displayTemp = null
                } else {
                    val scope6 = DependencyScope.r(composer, -1168520582, composer, 855681850)
                    val changed7 = composer.changed(null) or composer.changed(scope6)
                    var rememberedConverter = composer.rememberedValue()
                    if (changed7 || rememberedConverter == empty) {
                        rememberedConverter = scope6.get(UnitConverter::class, null, null)
                        composer.updateRememberedValue(rememberedConverter)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    displayTemp = TemperatureValue.a(appliance, rememberedConverter as UnitConverter)
                }
                composer.endReplaceGroup()
                val off = ToggleSetting.Off
                // isOff is true only for ToggleSetting.Off; any other value counts as not off.
                val isOff = state.v0 == off
                composer.startReplaceGroup(1420545346)
                // The select and dismiss callbacks capture both the view model and state, so a
                // change in either instance rebuilds them. The integers 0 and 1 keep the two
                // AcSettingAction objects distinct.
                val changed8 = composer.changedInstance(actionVm) or composer.changedInstance(state)
                var rememberedSelect = composer.rememberedValue()
                if (changed8 || rememberedSelect == empty) {
                    rememberedSelect = AcSettingAction(actionVm, state, 0)
                    composer.updateRememberedValue(rememberedSelect)
                }
                val onSelect = rememberedSelect as Function1<Any?, Unit>
                val changed9 = DoubleMath.B(composer, false, 1420549890, actionVm) or composer.changedInstance(state)
                var rememberedDismiss = composer.rememberedValue()
                if (changed9 || rememberedDismiss == empty) {
                    rememberedDismiss = AcSettingAction(actionVm, state, 1)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function1<Any?, Unit>
                composer.endReplaceGroup()
                SoundSettingsUi.j(
                    fillWidth, type, stateEnabled, isReadonly, timerFraction, displayTemp,
                    isOff, onSelect, onDismiss, composer, 48
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1420554265)
            // Each flag-gated section sits in its own replace group, so the remembered callbacks
            // inside it keep their slots when an earlier section appears or disappears.
            if (features.t) {
                val paddedTop = PaddingKt.q(expandedModifier, 0.0f, (AppTheme.a.d as AppSpacing).Y(), 0.0f, 0.0f, 13)
                val fillWidth2 = SizeKt.e(paddedTop, 1.0f)
                val type2 = ScreenType.Remote
                val stateEnabled2 = state.k1 == enabled
                val acsType = state.i0()
                composer.startReplaceGroup(1420562821)
                val changed6 = composer.changedInstance(actionVm) or composer.changedInstance(state)
                var rememberedChange = composer.rememberedValue()
                if (changed6 || rememberedChange == empty) {
                    // Index 2 here, 3 in the next section and 4 for the status light give each
                    // AcSettingAction built in this method its own integer.
                    rememberedChange = AcSettingAction(actionVm, state, 2)
                    composer.updateRememberedValue(rememberedChange)
                }
                val onChange = rememberedChange as Function1<Any?, Unit>
                composer.endReplaceGroup()
                EcoSilentSection.a(
                    fillWidth2, type2, stateEnabled2, state.O0, acsType, onChange, composer, 48
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1420567045)
            if (features.u) {
                val paddedTop = PaddingKt.q(expandedModifier, 0.0f, (AppTheme.a.d as AppSpacing).Y(), 0.0f, 0.0f, 13)
                val fillWidth3 = SizeKt.e(paddedTop, 1.0f)
                val type3 = ScreenType.Remote
                val stateEnabled3 = state.l1 == enabled
                composer.startReplaceGroup(1420574919)
                val changed6 = composer.changedInstance(actionVm) or composer.changedInstance(state)
                var rememberedChange = composer.rememberedValue()
                if (changed6 || rememberedChange == empty) {
                    rememberedChange = AcSettingAction(actionVm, state, 3)
                    composer.updateRememberedValue(rememberedChange)
                }
                val onChange = rememberedChange as Function1<Any?, Unit>
                composer.endReplaceGroup()
                SettingsScreens.d(
                    fillWidth3, type3, stateEnabled3, state.P0, onChange, composer, 48
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1420579527)
            if (features.r) {
                val paddedTop = PaddingKt.q(expandedModifier, 0.0f, (AppTheme.a.d as AppSpacing).Y(), 0.0f, 0.0f, 13)
                val fillWidth4 = SizeKt.e(paddedTop, 1.0f)
                val type4 = ScreenType.Remote
                val stateEnabled4 = state.g1 == enabled
                val hModeValue = statusValue as RequestModel
                val acsType2 = state.i0()
                composer.startReplaceGroup(1420589689)
                val sheetTypeChanged = sheetTypeBits == 256
                // This dispatcher captures onCurrentSheetType, state and setSheetState. It is
                // rebuilt when the state instance changes or when either callback slot reads its
                // changed pattern.
                val changed7 = composer.changedInstance(state) or sheetTypeChanged or (setSheetBits == 32)
                var rememberedAction = composer.rememberedValue()
                if (changed7 || rememberedAction == empty) {
                    rememberedAction = ActionDispatcher2(onCurrentSheetType, state, setSheetState, 6)
                    composer.updateRememberedValue(rememberedAction)
                }
                val action = rememberedAction as ClickAction
                composer.endReplaceGroup()
                DurationFactory.b(
                    fillWidth4, type4, stateEnabled4, state.E0, hModeValue, acsType2,
                    action, null, composer, 48, 128
                )
            }
            composer.endReplaceGroup()
            // The status-light item carries a fixed test tag, a title from labelResolver and a
            // description from ResourceStrings. checked is true only when M0 equals
            // SessionModel2.ON. The item stays enabled unless i1 is Disabled, so Readonly still
            // leaves it enabled.
            if (features.s) {
                val paddedTop = PaddingKt.q(expandedModifier, 0.0f, (AppTheme.a.d as AppSpacing).Y(), 0.0f, 0.0f, 13)
                val fillWidth5 = SizeKt.e(paddedTop, 1.0f)
                val testTagged = TestTagKt.testTag(fillWidth5, "AcExpandedView StatusLight")
                val statusTitle = StringComposables.a(labelResolver, "StatusLight_Title")
                val statusDesc = ResourceStrings.c(Keys.b("StatusLight_Description"))
                val onBackground = MaterialTheme.OnBackground
                val statusLight = state.M0
                val checked = statusLight == SessionModel2.ON
                val disabled = EnableState.Disabled
                val itemEnabled = state.i1 != disabled
                composer.startReplaceGroup(1420617484)
                val changed7 = composer.changedInstance(actionVm) or composer.changedInstance(state)
                var rememberedToggle = composer.rememberedValue()
                if (changed7 || rememberedToggle == empty) {
                    rememberedToggle = AcSettingAction(actionVm, state, 4)
                    composer.updateRememberedValue(rememberedToggle)
                }
                val hItem = ComposeUtils.g(composer, false, checked, itemEnabled, rememberedToggle as Function1<Any?, Unit>)
                SettingsItemHelper.a(
                    testTagged, statusTitle, statusDesc, onBackground, hItem,
                    null, null, null, false, composer, 3072, 480
                )
            }
        }
        // Registers the lambda that restarts this composable on recomposition.
        val scope = composer.endRestartGroup()
        // endRestartGroup returns null when nothing read during this composition can invalidate
        // it. Otherwise the registered lambda reruns this function with the same three arguments
        // and the caller's original changed value, not dirty.
        if (scope != null) {
            scope.updateScope(AcExpandedSheetRestart(state, setSheetState, onCurrentSheetType, changed, 0))
        }
    }

    /**
     * Collects the routine state from the view model and extracts a time event when the routine's
     * trigger holds one. It then runs two remembered suspend actions and lays out a panel with a
     * back button and three content lambdas. navController occupies slot bits 1–3 and actionVm
     * bits 4–6.
     */
    fun AddEventScreen(changed: Int, actionVm: ActionViewModel?, navController: NavController, composer: Composer) {
        composer.startRestartGroup(-1815407996)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changedInstance(navController)) 4 else 2
        } else {
            dirty = changed
        }
        val vm: ActionViewModel?
        if ((changed and 48) == 0) {
            // The actionVm slot is always marked 16 without comparing the instance, so a new
            // actionVm on its own never prevents skipping.
            dirty = dirty or 16
        }
        // 19 covers bit 0 and the unchanged bits of both slots; 18 means both slots are unchanged
        // and bit 0 is clear. For example, an unchanged navController gives 2 | 16 = 18, and the
        // body skips.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            vm = actionVm
        } else {
            composer.startDefaults()
            // If bit 0 of changed is set and defaults are still valid, the passed actionVm is
            // kept. Otherwise the parameter is ignored and replaced by the ActionViewModel
            // resolved from the ViewModelStoreOwner, which throws IllegalStateException when no
            // owner exists.
            if (changed and 1 != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                vm = actionVm
            } else {
                composer.startReplaceableGroup(-1614864554)
                val owner = ViewModelStoreProvider.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: CreationExtras = CreationExtrasFactory.h(owner)
                val scope = ViewModelFactories.a(composer)
                val vmBase = RemoteScreensKt.g(
                    ActionViewModel::class, owner.viewModelStore, null, extras, null, scope, null
                )
                composer.endReplaceGroup()
                vm = vmBase as ActionViewModel
            }
            val scope = DoubleMath.s(composer, -1168520582, composer, 855681850)
            val changed1 = composer.changed(null) or composer.changed(scope)
            var rememberedLabels = composer.rememberedValue()
            val empty = EmptyValue.a
            if (changed1 || rememberedLabels == empty) {
                rememberedLabels = scope.get(LabelResolver::class, null, null)
                composer.updateRememberedValue(rememberedLabels)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val labelResolver = rememberedLabels as LabelResolver
            // vm must be non-null here. If the default-skip path keeps a null actionVm, the !!
            // throws NullPointerException.
            val eventsFlow = vm!!.actionHandler.y
            val snackbar = SnackbarProvider.d(composer)
            val x = vm.actionHandler.x
            // StateFactory.y turns the view model's x flow into a State that is read during
            // composition, so each new AppState recomposes this screen.
            val routineState = StateFactory.y(StateFlow(x), null, composer, 0, 1)
                .getValue() as AppState
            val routine = routineState.a1
            val trigger = routine.d
            val cmd: CommandMarker?
            if (trigger != null) {
                cmd = trigger.d
            } else {
                cmd = null
            }
            val timeEvent: TimeEventData?
            if (cmd is TimeEventData) {
                timeEvent = cmd
            } else {
                timeEvent = null
            }
            composer.startReplaceGroup(1037921256)
            var rememberedVisible = composer.rememberedValue()
            // The flag is remembered with no key, so it starts false once and keeps its value
            // across recompositions. The same state object goes to the scan action and to a
            // content lambda below.
            if (rememberedVisible == empty) {
                rememberedVisible = StateFactory.R(false, RuntimeConstant.y)
                composer.updateRememberedValue(rememberedVisible)
            }
            val visible = rememberedVisible as MutableState<Boolean>
            composer.endReplaceGroup()
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
            composer.startReplaceGroup(1037926007)
            val changed2 = composer.changedInstance(eventsFlow) or composer.changedInstance(navController) or composer.changedInstance(snackbar) or
                composer.changedInstance(labelResolver)
            var rememberedScan = composer.rememberedValue()
            val ws: MutableState<Boolean>
            // The scan action is rebuilt when the events flow, navController, snackbar or
            // labelResolver instance changes. In both branches it holds the same visible state
            // object.
            if (changed2 || rememberedScan == empty) {
                ws = visible
                rememberedScan = ScanCoroutine(eventsFlow, navController, snackbar, labelResolver, ws, null)
                composer.updateRememberedValue(rememberedScan)
            } else {
                ws = visible
            }
            val effect = rememberedScan as SuspendAction
            composer.endReplaceGroup()
            // The remembered suspend action is handed to StateFactory.f together with the
            // lifecycle owner consumed from the composition locals.
            StateFactory.f(effect, lifecycleOwner, composer)
            val session = composer.consume(LayoutDirectionLocals.g) as SessionHelper
            val baseModifier = Modifier
            val unit = Unit.a
            composer.startReplaceGroup(1037988514)
            val changed3 = composer.changedInstance(session)
            var rememberedCollector = composer.rememberedValue()
            // The collector is rebuilt only when the consumed SessionHelper instance changes. The
            // pointer-input modifier built from it is keyed on Unit.
            if (changed3 || rememberedCollector == empty) {
                rememberedCollector = CollectorCoroutine(session, null)
                composer.updateRememberedValue(rememberedCollector)
            }
            val collector = rememberedCollector as SuspendAction
            composer.endReplaceGroup()
            val modifier = PointerInputModifiers.a(baseModifier, unit, collector)
            val powerMode = HighPowerMode.a
            val topBar = TopBarType.INLINE
            val localizedTitle = ComposeUtils.m(1038000321, labelResolver, "AddEvent_DayTime", composer)
            val changed4 = composer.changedInstance(navController)
            var rememberedPopBack = composer.rememberedValue()
            // The back-action reference is remembered against navController: a new controller gets
            // a new reference, and an unchanged one reuses the stored reference.
            if (changed4 || rememberedPopBack == empty) {
                // Callable reference to NavController.popBackStack used as the back action.
                val popBack = NavigationCallbackReference(
                    0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 17
                )
                composer.updateRememberedValue(popBack)
                rememberedPopBack = popBack
            }
            val backState = ComposeUtils.f(composer, false, rememberedPopBack as ClickAction, "TopNavBar back button", 4)
            val noInsets = NoInsets.a
            // The panel gets the INLINE top bar, the localized AddEvent_DayTime title, the back
            // state and no insets. It also gets three composable lambdas: one built from the
            // snackbar, one from routine.g, vm and the visible state, and one from the routine, vm
            // and timeEvent.
            PanelKt.c(
                modifier, false, false, topBar, localizedTitle, backState, null, null, null,
                ComposableLambdas.c(-496720299, AddEventTopBarContent(snackbar, 1), composer), powerMode, noInsets,
                ComposableLambdas.c(1530447525, ComposeContentLambda(routine.g, vm, ws), composer),
                ComposableLambdas.c(-1964945242, ComposeScreenLambda(routine, vm, timeEvent, 27), composer),
                null, null, composer, 805309440, 3456, 49606
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda captures vm as resolved in this pass, not the original actionVm
            // parameter, so a restart reuses that instance.
            scope.updateScope(ScreenContentLambda(navController, vm, changed, 3))
        }
    }

    /**
     * Shows a Repeat/Once tab selector seeded from the routine's time event. Below it comes either
     * a repeat card with an optional weekday picker or a once card with time and date. changed
     * holds seven three-bit slots: routineEventsState, the four change callbacks, timeFormatter
     * and onTabSelected.
     */
    fun RoutineEventsScreen(
        routineEventsState: RoutineEventsState,
        onRepeatedTimeChanged: Function1<Any?, Unit>,
        onRepeatedDayChanged: Function1<Any?, Unit>,
        onRepeatedOnceTimeChanged: Function1<Any?, Unit>,
        onRepeatedOnceDayChanged: Function1<Any?, Unit>,
        timeFormatter: TimeFormatter,
        onTabSelected: Function1<Any?, Unit>,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1275233394)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changedInstance(routineEventsState)) 4 else 2
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changedInstance(onRepeatedTimeChanged)) 32 else 16
        }
        if ((changed and 384) == 0) {
            dirty = dirty or if (composer.changedInstance(onRepeatedDayChanged)) 256 else 128
        }
        if ((changed and 3072) == 0) {
            dirty = dirty or if (composer.changedInstance(onRepeatedOnceTimeChanged)) 2048 else 1024
        }
        if ((changed and 24576) == 0) {
            dirty = dirty or if (composer.changedInstance(onRepeatedOnceDayChanged)) 16384 else 8192
        }
        // The timeFormatter slot is always marked 65536 without a comparison, so that parameter
        // never blocks skipping.
        if ((196608 and changed) == 0) {
            dirty = dirty or 65536
        }
        if ((1572864 and changed) == 0) {
            dirty = dirty or if (composer.changedInstance(onTabSelected)) 1048576 else 524288
        }
        val timeFormatterResult: TimeFormatter
        // 599187 masks bit 0 plus the unchanged bit of all seven slots, and 599186 is the
        // all-unchanged pattern with bit 0 clear. Any parameter reported as changed therefore
        // forces the body to run.
        if ((599187 and dirty) == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
            timeFormatterResult = timeFormatter
        } else {
            composer.startDefaults()
            val empty = EmptyValue.a
            // When defaults are still valid, the passed timeFormatter is kept. Otherwise a
            // TimeFormatter is resolved from the dependency scope and remembered against it. In
            // both branches, ANDing with -458753 clears bits 16–18, the timeFormatter slot.
            if (changed and 1 != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                timeFormatterResult = timeFormatter
                dirty = dirty and -458753
            } else {
                val scope = DependencyScope.r(composer, -1168520582, composer, 855681850)
                val changed1 = composer.changed(null) or composer.changed(scope)
                var rememberedFormatter = composer.rememberedValue()
                if (changed1 || rememberedFormatter == empty) {
                    rememberedFormatter = scope.get(TimeFormatter::class, null, null)
                    composer.updateRememberedValue(rememberedFormatter)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                timeFormatterResult = rememberedFormatter as TimeFormatter
                dirty = dirty and -458753
            }
            val scope = DoubleMath.s(composer, -1168520582, composer, 855681850)
            val changed1 = composer.changed(null) or composer.changed(scope)
            var rememberedLabels = composer.rememberedValue()
            if (changed1 || rememberedLabels == empty) {
                rememberedLabels = scope.get(LabelResolver::class, null, null)
                composer.updateRememberedValue(rememberedLabels)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val labelResolver = rememberedLabels as LabelResolver
            // The value is converted with toKotlinInstant, and today is derived from it through
            // DateViewUtils.g.
            val curInstant = DoubleMath.q("instant(...)")
            val nowWrapper = curInstant.toKotlinInstant()
            val today = DateViewUtils.g(nowWrapper)
            // Adds seven days to that instant.
            val instant = nowWrapper + 7.toDuration(DurationUnit.DAYS)
            DateViewUtils.g(instant)
            val trigger = routineEventsState.d
            val cmd: CommandMarker?
            if (trigger != null) {
                cmd = trigger.d
            } else {
                cmd = null
            }
            val timeEvent: TimeEventData?
            if (cmd is TimeEventData) {
                timeEvent = cmd
            } else {
                timeEvent = null
            }
            // timeA, taskItem, s and timeB all become null when there is no time event. s always
            // holds the same value as timeA.
            val timeA = timeEvent?.a
            val taskItem = timeEvent?.c
            val s = if (timeEvent != null) timeEvent.a else null
            val timeB = timeEvent?.b
            // timeB is parsed into a LocalDate and set to midnight. Any exception from the parse
            // leaves dateTime null instead of failing composition.
            val dateTime = if (timeB != null) {
                try {
                    val localDate = LocalDateCompanion.a(LocalDateValue.Companion, timeB)
                    localDate.atTime(0, 0)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            val fillWidth = Modifier
            val topPadding = (AppTheme.a.d as AppSpacing).S()
            // The horizontal padding uses Y spacing on both sides and S spacing on top. The column
            // then fills the width.
            val paddingModifier = PaddingKt.q(
                fillWidth, (AppTheme.a.d as AppSpacing).Y(), topPadding, (AppTheme.a.d as AppSpacing).Y(), 0.0f, 8
            )
            val layoutModifier = SizeKt.s(SizeKt.e(paddingModifier, 1.0f), Alignment.Top, 2)
            val arrangement = Arrangement.Top
            val centerHorizontally = Alignment.CenterHorizontally
            val columnPolicy = LayoutConstraints.a(arrangement, centerHorizontally, composer, 0)
            val compositionIndex = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ColumnScope.d(layoutModifier, composer)
            val factory = ComposeNodeInfo.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            StateFactory.Y(ComposeNodeInfo.g, columnPolicy, composer)
            StateFactory.Y(ComposeNodeInfo.f, localMap, composer)
            val setter = ComposeNodeInfo.j
            if (composer.inserting || composer.rememberedValue() != compositionIndex) {
                HashUtils.z(compositionIndex, composer, compositionIndex, setter)
            }
            // The selection state is seeded once with timeEvent?.d. Later routine changes do not
            // reset it, because this remember has no key. The endReplaceGroup after it has no
            // matching start in this method and pairs with the DoubleMath.h call.
            var rememberedSelection = DoubleMath.h(composer, materialized, ComposeNodeInfo.d, 704598131)
            if (rememberedSelection == empty) {
                rememberedSelection = StateFactory.R(timeEvent?.d, RuntimeConstant.y)
                composer.updateRememberedValue(rememberedSelection)
            }
            val selectedState = rememberedSelection as MutableState<Any?>
            composer.endReplaceGroup()
            // Tabs appear in the order Repeat, then Once. Each item uses the enum name as its id,
            // which is what the selection is matched against below, and takes its label from the
            // type's resource key.
            val routineTabs = Lists.j(arrayOf(RoutineType.Repeat, RoutineType.Once)) as Iterable<RoutineType>
            val typeItems = ArrayList<ListItem>(CollectionUtils2.q(routineTabs, 10))
            for (routineType in routineTabs) {
                val name = routineType.name
                val tabKey = routineType.a()
                val tabLabel = ResourceStrings.c(tabKey)
                typeItems.add(ListItem(28, name, tabLabel, null, false))
            }
            val tabsList = ListItems(typeItems)
            val tabModifier = PaddingKt.q(
                fillWidth, 0.0f, (AppTheme.a.d as AppSpacing).S(), 0.0f, (AppTheme.a.d as AppSpacing).J(), 5
            )
            // A seeded value that is neither a RoutineType nor null makes this cast throw
            // ClassCastException.
            val currentType = selectedState.value as RoutineType?
            val selectedName = currentType?.name
            composer.startReplaceGroup(704619712)
            // The handler is rebuilt only when the onTabSelected slot reads 1048576, the changed
            // pattern within the 3670016 mask. selectedState is the same remembered object on
            // every pass.
            val z = dirty and 3670016 == 1048576
            var rememberedTabSelect = composer.rememberedValue()
            if (z || rememberedTabSelect == empty) {
                rememberedTabSelect = SettingChangeHandler(onTabSelected, selectedState, 8)
                composer.updateRememberedValue(rememberedTabSelect)
            }
            val onSelect = rememberedTabSelect as Function1<Any?, Unit>
            composer.endReplaceGroup()
            StepRouter.g(
                tabModifier, false, false, null, tabsList, selectedName, onSelect, composer, 32768, 14
            )
            val dimens = Dimens.a
            val icon1 = BadgeContent(2131165784, null)
            val icon2 = BadgeContent(2131165735, null)
            val timeValueLabel = if (timeA != "") {
                StringComposables.a(labelResolver, "TimeSelector_Empty")
            } else ""
            val selectedValue = selectedState.value as RoutineType?
            val repeatType = RoutineType.Repeat
            val cardDefaults = CardDefaults.a
            // Only Repeat takes this branch. Once and a null selection both fall through to the
            // once card.
            if (selectedValue == repeatType) {
                composer.startReplaceGroup(369096119)
                val cardParams = ButtonParams(cardDefaults, null, 6)
                val timeCardContent = ComposableLambdas.c(
                    -1726404742,
                    TimeCardContent(timeA, timeValueLabel, onRepeatedTimeChanged, icon1, 16),
                    composer
                )
                ButtonBar.a(null, cardParams, false, timeCardContent, composer, 3072, 5)
                val colorModifier = EmptyCardComposables.c(
                    fillWidth,
                    ColorFactory.a(Palette.a.c())
                )
                val repeatModifier = SizeKt.e(colorModifier, 1.0f)
                val columnPolicy2 = LayoutConstraints.a(Arrangement.Top, centerHorizontally, composer, 0)
                val compositionIndex2 = composer.compoundKeyHash
                val scope2 = composer.currentCompositionLocalMap
                val materialized2 = ColumnScope.d(repeatModifier, composer)
                val factory2 = ComposeNodeInfo.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                StateFactory.Y(ComposeNodeInfo.g, columnPolicy2, composer)
                StateFactory.Y(ComposeNodeInfo.f, scope2, composer)
                val setter2 = ComposeNodeInfo.j
                if (composer.inserting || composer.rememberedValue() != compositionIndex2) {
                    HashUtils.z(compositionIndex2, composer, compositionIndex2, setter2)
                }
                StateFactory.Y(ComposeNodeInfo.d, materialized2, composer)
                val repeatKey = Keys.b("Routine_RepeatEvery")
                val repeatLabel = ResourceStrings.c(repeatKey)
                // Shows the Routine_RepeatEvery label above the optional weekday picker.
                AppButton.c(null, null, null, repeatLabel, null, false, false, false, null, null, composer, 0, 1015)
                composer.startReplaceGroup(281468750)
                // The weekday picker appears only when the time event carries a task item. Its
                // items come from WeekdayItems.f over taskItem.a.
                if (taskItem != null) {
                    val pickerModifier = PaddingKt.o(fillWidth, 0.0f, (AppTheme.a.d as AppSpacing).a(), 1)
                    val dayTimeItems = WeekdayItems.f(taskItem.a)
                    composer.startReplaceGroup(-742262494)
                    // The day-pick action is rebuilt when the taskItem instance changes or when
                    // the onRepeatedDayChanged slot reads 256 within the 896 mask.
                    val z2 = composer.changedInstance(taskItem) or (dirty and 896 == 256)
                    var rememberedDayPick = composer.rememberedValue()
                    if (z2 || rememberedDayPick == empty) {
                        rememberedDayPick = DispatchLambda(26, taskItem, onRepeatedDayChanged)
                        composer.updateRememberedValue(rememberedDayPick)
                    }
                    val onDayPick = rememberedDayPick as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    GoogleLinkRouter.b(
                        pickerModifier, false, false, dayTimeItems, onDayPick, composer, 384, 2
                    )
                }
                StringFormat.D(composer, false, true, false)
            } else {
                composer.startReplaceGroup(370952492)
                val cardParams2 = ButtonParams(cardDefaults, null, 6)
                // The once card gets the time value and label, both once callbacks, both icons,
                // the formatter resolved above, the parsed dateTime and today.
                val onceCardContent = ComposableLambdas.c(
                    1018461905,
                    AccountSettingsContent(
                        s, timeValueLabel, onRepeatedOnceTimeChanged, icon1, labelResolver,
                        timeFormatterResult, dateTime, today, onRepeatedOnceDayChanged, icon2
                    ),
                    composer
                )
                ButtonBar.a(null, cardParams2, false, onceCardContent, composer, 3072, 5)
                composer.endReplaceGroup()
            }
            // Closes the outer column opened before the tab selector.
            composer.endNode()
        }
        val scope3 = composer.endRestartGroup()
        if (scope3 != null) {
            // The restart lambda passes timeFormatterResult, so a formatter resolved from the
            // scope is passed back in on restart.
            scope3.updateScope(HandlerLambda(
                routineEventsState, onRepeatedTimeChanged, onRepeatedDayChanged,
                onRepeatedOnceTimeChanged, onRepeatedOnceDayChanged, timeFormatterResult,
                onTabSelected, changed, 5
            ))
        }
    }

    /**
     * Lays out one weighted button, labeled from Event_Save, inside a row with bottom padding. The
     * slots are enabled, isVisible and onClick. The two Booleans are compared by value and onClick
     * by instance.
     */
    @JvmStatic
    fun SaveButton(
        enabled: Boolean,
        isVisible: Boolean,
        onClick: ClickAction,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-2131517790)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(enabled)) 4 else 2
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(isVisible)) 32 else 16
        }
        if ((changed and 384) == 0) {
            dirty = dirty or if (composer.changedInstance(onClick)) 256 else 128
        }
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = DependencyScope.r(composer, -1168520582, composer, 855681850)
            val changed3 = composer.changed(null) or composer.changed(scope)
            var rememberedLabels = composer.rememberedValue()
            if (changed3 || rememberedLabels == EmptyValue.a) {
                rememberedLabels = scope.get(LabelResolver::class, null, null)
                composer.updateRememberedValue(rememberedLabels)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val labelResolver = rememberedLabels as LabelResolver
            val outerModifier = Modifier
            val paddingBottom = PaddingKt.o(outerModifier, (AppTheme.a.d as AppSpacing).U(), 0.0f, 2)
            val columnPolicy = BoxLayouts.b(Arrangement.Start, Alignment.Top, composer, 0)
            val compositionIndex = composer.compoundKeyHash
            val scope2 = composer.currentCompositionLocalMap
            val materialized = ColumnScope.d(paddingBottom, composer)
            val factory = ComposeNodeInfo.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            StateFactory.Y(ComposeNodeInfo.g, columnPolicy, composer)
            StateFactory.Y(ComposeNodeInfo.f, scope2, composer)
            val setter = ComposeNodeInfo.j
            if (composer.inserting || composer.rememberedValue() != compositionIndex) {
                HashUtils.z(compositionIndex, composer, compositionIndex, setter)
            }
            StateFactory.Y(ComposeNodeInfo.d, materialized, composer)
            val rowScope = RowScope.a
            val modifier = rowScope.a(outerModifier, 1.0f, true)
            val contentModifier = SizeKt.u(modifier, null, 3)
            val buttonLabel = StringComposables.a(labelResolver, "Event_Save")
            val buttonStyle = ButtonStyle.EMPHASIS
            // These flags move the caller's slots to PrimaryButton's own positions. isVisible's
            // bits 4–6 shifted left by 15 land in bits 19–21, and onClick's bits 7–9 shifted by 18
            // land in bits 25–27. For example, a changed isVisible (32) becomes 32 shl 15 =
            // 1048576. The enabled slot is not forwarded, because the button receives !enabled, a
            // derived value.
            PrimaryButton.f(
                contentModifier, buttonLabel, null, false, buttonStyle, null, isVisible,
                !enabled, onClick, composer, dirty shl 15 and 3670016 or 24576 or (dirty shl 18 and 234881024),
                44
            )
            composer.endNode()
        }
        val scope3 = composer.endRestartGroup()
        if (scope3 != null) {
            scope3.updateScope(SwitchScreen(enabled, isVisible, onClick, changed, 3))
        }
    }

    /**
     * Looks up the device named by title in the collected AppState. When the device is a
     * ShopWasher, it draws a panel titled from WashMop_Title with a back action and cleaning
     * settings content. The slots are title (compared by equality), actionVm and navController.
     */
    @JvmStatic
    fun WashMopScreen(
        changed: Int,
        actionVm: ActionViewModel,
        navController: NavController,
        title: String,
        composer: Composer
    ) {
        composer.startRestartGroup(712871124)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(title)) 4 else 2
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changedInstance(actionVm)) 32 else 16
        }
        if ((changed and 384) == 0) {
            dirty = dirty or if (composer.changedInstance(navController)) 256 else 128
        }
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val x = actionVm.actionHandler.x
            val state = StateFlow(x)
            val mainDispatcher = Dispatchers.Main
            // The state starts from ClientDefaults.a until the flow emits. The lookup by title
            // gives null both when no entry exists and when the entry is not a ShopWasher.
            val device = (StateFactory.y(state, ClientDefaults.a, composer, 0, 0).getValue()
                as AppState).X.X.g(title) as? ShopWasher
            // With no device, the restart group is closed and a restart lambda registered before
            // returning, so group calls stay balanced and nothing is drawn. Because AppState was
            // read, a later emission can rerun the lookup.
            if (device == null) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(CleaningRouteDispatcher(title, actionVm, navController, changed, 16))
                }
                return
            }
            val scope1 = DependencyScope.r(composer, -1168520582, composer, 855681850)
            val changed1 = composer.changed(null) or composer.changed(scope1)
            var rememberedLabels = composer.rememberedValue()
            val empty = EmptyValue.a
            if (changed1 || rememberedLabels == empty) {
                rememberedLabels = scope1.get(LabelResolver::class, null, null)
                composer.updateRememberedValue(rememberedLabels)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val labelResolver = rememberedLabels as LabelResolver
            val powerMode = HighPowerMode.a
            val topBar = ComposeUtils.m(-1514575071, labelResolver, "WashMop_Title", composer)
            val changed2 = composer.changedInstance(navController)
            var rememberedPopBack = composer.rememberedValue()
            // The back-action reference is remembered against navController, as in AddEventScreen.
            if (changed2 || rememberedPopBack == empty) {
                // Callable reference to NavController.popBackStack used as the back action.
                val popBack = PopBackStackReference(
                    0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 22
                )
                composer.updateRememberedValue(popBack)
                rememberedPopBack = popBack
            }
            val topBarConfig = ComposeUtils.f(
                composer, false, rememberedPopBack as ClickAction, null, 6
            )
            // The panel receives only the title, the back configuration, the power mode and the
            // content lambda. The content lambda captures labelResolver, the found device,
            // actionVm and title.
            PanelKt.c(
                null, false, false, null, topBar, topBarConfig, null, null, null, null,
                powerMode, null, null,
                ComposableLambdas.c(
                    -1718769674,
                    CleaningSettingsContent(labelResolver, device, actionVm, title, 4),
                    composer
                ),
                null, null, composer, 0, 3072, 56271
            )
        }
        val scope2 = composer.endRestartGroup()
        if (scope2 != null) {
            // The restart lambda here passes 17, while the early-return path above passes 16.
            scope2.updateScope(CleaningRouteDispatcher(title, actionVm, navController, changed, 17))
        }
    }

    /**
     * Returns the given cache or the shared one when its inputs match; otherwise builds a new
     * entry and stores it as the shared one.
     */
    fun resolveCachedStyle(
        cached: TextStyleCache?,
        density: LayoutDirection,
        style: TextStyle2,
        densityValue: Density,
        fontFamilyResolver: FontResolver
    ): TextStyleCache {
        // The check compares layout direction and fontFamilyResolver by identity, style by
        // equality, and only the density number, not fontScale. For example, an entry stored for
        // density 2.0 and fontScale 1.0 still matches Density(2.0, 1.3), so a change in font scale
        // alone returns the stored entry.
        if (cached != null && density === cached.a && style == cached.b &&
            densityValue.density == cached.c.density && fontFamilyResolver === cached.d
        ) {
            return cached
        }
        // TextStyleCache.h is one shared slot. Every miss overwrites it at the end of this method,
        // so callers alternating between two sets of inputs rebuild on each call their own cache
        // also misses.
        val shared = TextStyleCache.h
        if (shared != null && density === shared.a && style == shared.b &&
            densityValue.density == shared.c.density && fontFamilyResolver === shared.d
        ) {
            return shared
        }
        // The stored entry holds the style that CardLayout.g derives from style and the layout
        // direction.
        val mergedStyle = CardLayout.g(style, density)
        // Only the two scale values are copied into a new Density, so a later match needs
        // densityValue.density to equal the stored value.
        val defaults = Density(densityValue.density, densityValue.fontScale)
        val result = TextStyleCache(density, mergedStyle, defaults, fontFamilyResolver)
        // Publishes the new entry as the shared one before returning it, replacing any earlier
        // entry.
        TextStyleCache.h = result
        return result
    }
}
