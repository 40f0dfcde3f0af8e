/*
 * Draws the body of a cleaning sheet as a composable function object. Each call reads the robot's
 * zone data, finds the zone chosen by selectedIdState and that zone's setting chosen by
 * selectedSubIdState, then switches on sheetTypeState to show one panel. Room branches show option
 * pickers for the chosen zone setting and pass ZoneSettingSelected as the select callback. Global
 * branches show pickers for robot-wide values and pass GlobalSettingSelected. The SelfClean and
 * MapSelection branches build their own sheets. Callbacks are cached in the composer's slot table
 * through rememberedValue and updateRememberedValue, each inside its own replace group, and are
 * rebuilt only when the inputs they capture change.
 */
package app.cleaning.ui

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.Dp
import cleaning.ApplianceWrapper
import cleaning.CleaningType as CleaningMode
import app.cleaning.ui.CleaningMode as CleaningType
import cleaning.CleaningRepetition
import cleaning.Alignment as MopLevel
import cleaning.MopRoute
import cleaning.Gravity2 as SuctionLevel
import callbacks.SheetStateAction
import details.ZoneDetailsContent
import dimens.SheetFraction
import dismiss.SheetDismissAction
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import mapselect.MapSelectionHandler
import app.filter.CleaningOption
import app.cleaning.ui.CleanSheetPickers as PickerAndSerialUtils
import app.result.RvcApplianceController
import selfclean.SelfCleanContent
import sheet.SheetPadding
import sheet.SheetScaffold
import app.display.mode.HighPowerMode
import app.cooking.ui.PickerSize as SheetSize
import app.snackbar.SnackbarController
import app.dalvolia.VacuumStatusHelper
import text.Texts
import theme.AppTheme as Theme
import app.theme.tokens.Spacing
import topbar.BackHandlerState
import topbar.TopBarType
import app.actions2.ActionViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import app.map.ActiveItem
import app.map.ConnectionState
import app.map.RepetitionFrequency
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

/**
 * Implements the function type the Compose runtime uses for a composable lambda taking a (Boolean)
 * -> Unit and a Boolean, so an instance can be passed where such content is expected; the trailing
 * Composer and Int are the composer and the caller's change bits. Constructor values are fixed for
 * the instance, while the MutableState fields are read inside invoke, and those reads are what
 * make the content recompose when they change.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class CleanSheetContent(
    val robotState:    ApplianceWrapper,
    val viewModel:     RvcApplianceController,
    val navigator:     androidx.navigation.NavController,
    val actions:       ActionViewModel,
    val eventHandler:  LabelResolver,
    statusHelper:      VacuumStatusHelper,
    val listener:      ActionHandler,
    val mapRenderer:   SnackbarController,
    val selectedIdState:    androidx.compose.runtime.MutableState<Int?>,
    val selectedSubIdState: androidx.compose.runtime.MutableState<Int?>,
    val sheetTypeState:     androidx.compose.runtime.MutableState<CleaningType?>,
    val dialogTag:     String,
    val showMap:       Boolean,
    val mapModeState:  androidx.compose.runtime.MutableState<Boolean>,
) : ((Boolean) -> Unit, Boolean, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * setSheetState and booleanValue are both captured by the dismiss action; setSheetState also
     * reaches the SelfClean content, its footer and the map handler. intValue tells which of the
     * two the caller already knows to be changed or unchanged.
     */
    override fun invoke(setSheetState: (Boolean) -> Unit, booleanValue: Boolean, composer: androidx.compose.runtime.Composer, intValue: Int) {
        // Change bits: 0x6 tracks setSheetState, 0x30 tracks booleanValue.
        var dirty: Int
        // When the caller leaves bits 0x6 at zero, it has not decided about setSheetState, so the
        // composer is asked: 4 marks a new instance, 2 an unchanged one. Bits the caller already
        // set are kept as given.
        if ((intValue and 6) == 0) {
            dirty = (if (composer.changedInstance(setSheetState)) 4 else 2) or intValue
        } else {
            dirty = intValue
        }
        // The same is done for booleanValue in bits 0x30: 32 means changed, 16 unchanged. For
        // example, intValue 0 with an unchanged setter and a new booleanValue gives dirty 2 or 32
        // = 34.
        if ((intValue and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(booleanValue)) 32 else 16)
        }
        // 146 is 0x92, so skipping needs both parameters reported unchanged (bits 2 and 16), bit
        // 0x80 set by the caller, bit 0x1 clear, and the composer in skipping mode. With dirty 34,
        // the test gives 34 and 0x93 = 2, not 146, so the body runs. On a skip, skipToGroupEnd
        // keeps what the previous run emitted.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val robot = robotState

            // zoneData or its zones may be null. In that case activeItem is null, and the default
            // setting below is used.
            val zoneData = robot.zoneData
            val activeItem: ActiveItem? = zoneData?.zones
                ?.firstOrNull { it.id == selectedIdState.value }

            // When no zone matched, or the zone has no setting with selectedSubIdState's id,
            // elemento becomes a default ConnectionState with id 0, NotSet suction, mop level,
            // mode and route, Once frequency and false. This lets every branch read its fields
            // without null checks.
            val elemento: ConnectionState = activeItem?.settings
                ?.firstOrNull { it.id == selectedSubIdState.value }
                ?: ConnectionState(
                    0, "", SuctionLevel.NotSet, MopLevel.NotSet, RepetitionFrequency.Once,
                    CleaningMode.NotSet, MopRoute.NotSet, false
                )

            val controller = viewModel
            val mopAttached = controller.isMopAttached()
            // The summary is built from the setting's mode and the mop state, and it is used only
            // by the CleaningCards content.
            val summary = (controller.statusHelper as VacuumStatusHelper).summaryItems(elemento.mode, mopAttached, false)
            // The dismiss action captures booleanValue, setSheetState and navigator, so it sits in
            // its own group and is recreated when any of the three changes.
            composer.startReplaceGroup(-2094534365)
            val setterBits = dirty and 0xe
            // (dirty and 0x70) == 32 means booleanValue was reported changed, and setterBits == 4
            // means setSheetState is a new instance. With dirty 34, 34 and 0x70 = 32, so the
            // action is recreated. setterBits is reused by the map branch for the same setter
            // test.
            val dismissChanged = ((dirty and 0x70) == 32) or (setterBits == 4) or composer.changedInstance(navigator)
            var dismissValue = composer.rememberedValue()
            // Marker for a slot that holds no remembered value yet
            val empty = androidx.compose.runtime.Composer.Empty
            // An empty slot on the first composition also forces creation, so the cast below reads
            // a stored action.
            if (dismissChanged || dismissValue === empty) {
                dismissValue = SheetDismissAction(booleanValue, setSheetState, navigator, 6)
                composer.updateRememberedValue(dismissValue)
            }
            // onDismiss serves as the back action for CleaningCards and SelfClean and as the close
            // action for the global pickers and the map picker.
            val onDismiss = dismissValue as () -> Unit
            composer.endReplaceGroup()

            // Reading sheetTypeState here, during composition, is what makes a change of sheet
            // type recompose this content into another branch.
            val sheetType = sheetTypeState.value
            val globalSettings = robot.globalSettings
            val capabilities = robot.capabilities
            // applianceState supplies the pass options for both passes pickers and the current
            // pass for the global one.
            val applianceState = controller.applianceState as ApplianceWrapper

            // Each branch wraps its work in a replace group with its own key. When sheetType moves
            // to another branch, the composer drops the old branch's slots instead of matching
            // them against the new one.
            when (sheetType) {
                CleaningType.CleaningCards -> {
                    composer.startReplaceGroup(-505656035)
                    // The zone details sheet is titled with the setting's name. ZoneDetailsContent
                    // receives the setting, the summary and sheetTypeState, so it can change which
                    // sheet is shown.
                    val back = BackHandlerState(6, onDismiss, null)
                    val content = composableLambda(composer, 1351497993, true, ZoneDetailsContent(elemento, summary, sheetTypeState, 18))
                    SheetScaffold.Sheet(
                        null, false, false, TopBarType.CENTRED, elemento.name, back, null, null, null, null,
                        HighPowerMode, null, null, content, null, null, composer, 3072, 3072, 56263
                    )
                    composer.endReplaceGroup()
                }
                // Picker for the zone setting's cleaning mode. Its options come from the mop state
                // with the second flag true, where the global mode picker passes false.
                CleaningType.RoomCleaningType -> {
                    composer.startReplaceGroup(-2094462022)
                    val title = Texts.of("Remote_Mode_Title")
                    val options = CleaningMode.available(controller.isMopAttached(), true)
                    // The attach-mop note is added only when no mop is attached; otherwise note
                    // stays null.
                    val note = if (!controller.isMopAttached()) Texts.of("Note_AttachMop") else null
                    // The close action has no keys. Only the empty check guards it, so it is
                    // created on the first pass and reused afterwards.
                    composer.startReplaceGroup(-2094448630)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = SheetStateAction(17, sheetTypeState)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2094445180)
                    // The handler is keyed on elemento as well as actions and robot, so moving to
                    // another zone setting yields a new ZoneSettingSelected that captures the
                    // setting now shown. The last argument differs per room picker: 4 here, 0 for
                    // suction, 1 for mopping, 2 for mop route and 3 for passes.
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot) or composer.changedInstance(elemento)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = ZoneSettingSelected(selectedIdState, actions, robot, elemento, 4)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    // The picker shows elemento.mode as the current choice at SheetSize.FULL. It
                    // closes through the remembered SheetStateAction rather than onDismiss, as all
                    // room pickers do.
                    PickerAndSerialUtils.OptionSheet(
                        title, options, elemento.mode, note, SheetSize.FULL, null, onClose, onSelect,
                        composer, 1597440, 32
                    )
                    composer.endReplaceGroup()
                }
                // Room suction picker. Levels are limited by the robot's capabilities, and the
                // current value is the setting's suction.
                CleaningType.RoomVacuumMode -> {
                    composer.startReplaceGroup(-2094432870)
                    val title = Texts.of("Vacuum_Header")
                    val options = SuctionLevel.available(capabilities)
                    composer.startReplaceGroup(-2094423254)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = SheetStateAction(13, sheetTypeState)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2094419810)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot) or composer.changedInstance(elemento)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = ZoneSettingSelected(selectedIdState, actions, robot, elemento, 0)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, elemento.suction, null, SheetSize.FULL, null, onClose, onSelect,
                        composer, 1597440, 40
                    )
                    composer.endReplaceGroup()
                }
                // Room mopping picker. Levels come from the capabilities, and the current value is
                // the setting's mop level.
                CleaningType.RoomMoppingMode -> {
                    composer.startReplaceGroup(-2094407642)
                    val title = Texts.of("Remote_Mopping_Header")
                    val options = MopLevel.available(capabilities)
                    composer.startReplaceGroup(-2094397750)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = SheetStateAction(14, sheetTypeState)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2094394303)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot) or composer.changedInstance(elemento)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = ZoneSettingSelected(selectedIdState, actions, robot, elemento, 1)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, elemento.mopLevel, null, SheetSize.FULL, null, onClose, onSelect,
                        composer, 1597440, 40
                    )
                    composer.endReplaceGroup()
                }
                // Room mop route picker. MopRoute.available() takes no inputs, so the same options
                // are offered whatever the robot reports.
                CleaningType.RoomMopRoute -> {
                    composer.startReplaceGroup(-2094382175)
                    val title = Texts.of("MopPath_Title")
                    val options = MopRoute.available()
                    composer.startReplaceGroup(-2094373142)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = SheetStateAction(15, sheetTypeState)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2094369704)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot) or composer.changedInstance(elemento)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = ZoneSettingSelected(selectedIdState, actions, robot, elemento, 2)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, elemento.mopRoute, null, SheetSize.FULL, null, onClose, onSelect,
                        composer, 1597440, 40
                    )
                    composer.endReplaceGroup()
                }
                // Room passes picker. The setting's frequency is converted with
                // CleaningRepetition.fromFrequency so it can be matched against
                // applianceState.passOptions.
                CleaningType.RoomCleaningOption -> {
                    composer.startReplaceGroup(-2094357599)
                    val title = Texts.of("Passes_Title")
                    val options = applianceState.passOptions
                    val repetition = CleaningRepetition.fromFrequency(elemento.frequency)
                    composer.startReplaceGroup(-2094346902)
                    var closeValue = composer.rememberedValue()
                    if (closeValue === empty) {
                        closeValue = SheetStateAction(16, sheetTypeState)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as () -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2094343423)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot) or composer.changedInstance(elemento)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = ZoneSettingSelected(selectedIdState, actions, robot, elemento, 3)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, repetition, null, SheetSize.FULL, null, onClose, onSelect,
                        composer, 1597440, 40
                    )
                    composer.endReplaceGroup()
                }
                // Global mode picker. The current mode comes from globalSettings, or NotSet when
                // there are none, and the options use the second flag false.
                CleaningType.CleaningType -> {
                    composer.startReplaceGroup(-2094330373)
                    val title = Texts.of("Remote_Mode_Title")
                    val options = CleaningMode.available(controller.isMopAttached(), false)
                    val mode = globalSettings?.mode ?: CleaningMode.NotSet
                    val note = if (!controller.isMopAttached()) Texts.of("Note_AttachMop") else null
                    composer.startReplaceGroup(-2094315918)
                    // No zone setting is captured here, so only actions and robot key the handler.
                    // The global pickers also pass no sheet size and close with onDismiss.
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = GlobalSettingSelected(actions, robot, 0)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, mode, note, null, null, onDismiss, onSelect, composer, 0, 48
                    )
                    composer.endReplaceGroup()
                }
                // Global suction picker. It reads robot.suctionLevel directly instead of
                // globalSettings.
                CleaningType.VacuumMode -> {
                    composer.startReplaceGroup(-2094308516)
                    val title = Texts.of("Vacuum_Header")
                    val options = SuctionLevel.available(capabilities)
                    composer.startReplaceGroup(-2094298928)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = GlobalSettingSelected(actions, robot, 1)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, robot.suctionLevel, null, null, null, onDismiss, onSelect, composer, 0, 56
                    )
                    composer.endReplaceGroup()
                }
                // Global mopping picker. It reads robot.mopLevel directly, with options limited by
                // the capabilities.
                CleaningType.MoppingMode -> {
                    composer.startReplaceGroup(-2094291546)
                    val title = Texts.of("Remote_Mopping_Header")
                    val options = MopLevel.available(capabilities)
                    composer.startReplaceGroup(-2094281679)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = GlobalSettingSelected(actions, robot, 2)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, robot.mopLevel, null, null, null, onDismiss, onSelect, composer, 0, 56
                    )
                    composer.endReplaceGroup()
                }
                // Global mop route picker. The current route comes from globalSettings, or NotSet
                // when globalSettings is null.
                CleaningType.MopRoute -> {
                    composer.startReplaceGroup(-2094274363)
                    val title = Texts.of("MopPath_Title")
                    val options = MopRoute.available()
                    val route = globalSettings?.mopRoute ?: MopRoute.NotSet
                    composer.startReplaceGroup(-2094264434)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = GlobalSettingSelected(actions, robot, 3)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, route, null, null, null, onDismiss, onSelect, composer, 0, 56
                    )
                    composer.endReplaceGroup()
                }
                // This picker uses the same pass options as the room passes picker but with a
                // different title, and its current value is applianceState.selectedPass.
                CleaningType.CleaningOption -> {
                    composer.startReplaceGroup(-2094257025)
                    val title = Texts.of("Remote_WheretoClean_Header")
                    val options = applianceState.passOptions
                    composer.startReplaceGroup(-2094247468)
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        selectValue = GlobalSettingSelected(actions, robot, 4)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, applianceState.selectedPass, null, null, null, onDismiss, onSelect,
                        composer, 0, 56
                    )
                    composer.endReplaceGroup()
                }
                // The self-clean sheet has a height that depends on the controller, a tab shared
                // between the content and the footer, and custom padding.
                CleaningType.SelfClean -> {
                    composer.startReplaceGroup(-496552017)
                    // limitsSheetHeight decides between a height capped to a share of the screen
                    // and an unspecified one.
                    val limitHeight = controller.limitsSheetHeight()
                    composer.startReplaceGroup(-2094237119)
                    val height: Float
                    if (limitHeight) {
                        composer.startReplaceGroup(569092984)
                        val fraction = SheetFraction.P75
                        // The height is the fraction times screenHeightDp: for example, a fraction
                        // of 0.5 on an 800 dp screen gives 400 dp. Reading LocalConfiguration
                        // through consume also recomposes this content when the configuration
                        // changes.
                        val screenHeight = (composer.consume(LocalConfiguration) as Configuration).screenHeightDp.toFloat()
                        height = fraction.fraction() * screenHeight
                        composer.endReplaceGroup()
                    } else {
                        // NaN is the value Dp.Unspecified holds, so the modifier below gets an
                        // unspecified height.
                        height = Float.NaN
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-2094230222)
                    // The selected tab starts at 0 and is remembered without keys, so it survives
                    // recompositions of this branch. The same state object goes to both
                    // SelfCleanContent and SelfCleanFooter, so both see one tab.
                    var tabValue = composer.rememberedValue()
                    if (tabValue === empty) {
                        tabValue = mutableIntStateOf(0)
                        composer.updateRememberedValue(tabValue)
                    }
                    val selectedTab = tabValue as MutableIntState
                    composer.endReplaceGroup()
                    val modifier = androidx.compose.ui.Modifier.height(androidx.compose.ui.unit.Dp(height))
                    val title = ResourceStrings.resolve(Texts.of("SelfClean_Title"))
                    val back = BackHandlerState(6, onDismiss, null)
                    val bottom = (Theme.spacing as Spacing).medium()
                    val start = (Theme.spacing as Spacing).medium()
                    val end = (Theme.spacing as Spacing).medium()
                    // Start, end and bottom padding all use the theme's medium spacing, while top
                    // padding is zero.
                    val padding = SheetPadding(PaddingValues(start = Dp(start), top = Dp(0f), end = Dp(end), bottom = Dp(bottom)))
                    val content = composableLambda(composer, 1910120784, true, SelfCleanContent(limitHeight, controller, eventHandler, actions, robot, setSheetState, navigator, selectedTab))
                    // Besides the content, the sheet gets a footer built from SelfCleanFooter,
                    // which also receives listener and dialogTag.
                    SheetScaffold.Sheet(
                        modifier, false, false, TopBarType.CENTRED, title, back, null, null, null, null,
                        HighPowerMode, padding, content,
                        composableLambda(composer, 266172015, true, SelfCleanFooter(
                                limitHeight, eventHandler, controller, selectedTab, listener, setSheetState,
                                navigator, dialogTag, actions, robot
                            )),
                        null, null, composer, 3072, 3456, 50118
                    )
                    composer.endReplaceGroup()
                }
                // Zone picker over the map. A MapToggleContent header sits above the zone options.
                CleaningType.MapSelection -> {
                    composer.startReplaceGroup(-483557468)
                    val title = Texts.of("Remote_Map_Header")
                    // There is one CleaningOption per zone, with both flags true. The list is
                    // empty when zone data or zones are missing, so the picker shows no rows.
                    val options = zoneData?.zones
                        ?.map { zone -> CleaningOption(zone, null, null, true, true) }
                        ?: emptyList()
                    // The current choice comes from VacuumStatusHelper.selectedZone(robot), not
                    // from selectedIdState.
                    val selected = VacuumStatusHelper.selectedZone(robot)
                    val header = composableLambda(composer, 451973455, true, MapToggleContent(showMap, eventHandler, actions, robot))
                    composer.startReplaceGroup(-2093791448)
                    // The handler is rebuilt when actions, robot, listener or mapRenderer is a new
                    // instance, or when setSheetState was reported changed through setterBits.
                    val selectChanged = composer.changedInstance(actions) or composer.changedInstance(robot) or composer.changedInstance(listener) or
                        (setterBits == 4) or composer.changedInstance(mapRenderer)
                    var selectValue = composer.rememberedValue()
                    if (selectChanged || selectValue === empty) {
                        // The handler also receives mapModeState and setSheetState. It is stored
                        // in the slot before being used as the select callback.
                        val handler = MapSelectionHandler(actions, robot, listener, mapModeState, setSheetState, mapRenderer)
                        composer.updateRememberedValue(handler)
                        selectValue = handler
                    }
                    val onSelect = selectValue as Function1<*, *>
                    composer.endReplaceGroup()
                    PickerAndSerialUtils.OptionSheet(
                        title, options, selected, null, null, header, onDismiss, onSelect, composer, 196608, 24
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    // A null sheetType, or any value not handled above, opens and closes an empty
                    // group and draws nothing.
                    composer.startReplaceGroup(-480537169)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
