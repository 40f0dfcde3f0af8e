/*
 * Packs many small UI callbacks into one callable class. Each instance holds up to three captured
 * values and an integer id, and invoke casts its single argument and those values to the types
 * that the branch for that id expects. The branches handle tab selection, text submission, lazy
 * list content, accessibility semantics, slider and toggle commands, navigation from settings
 * actions, shortcut events, feed clicks and building view or dialog state. Most branches return
 * Unit, while branches 8 and 12 return a new state object. The code that creates an instance must
 * pass values whose runtime types fit the branch for its id, or the casts throw
 * ClassCastException.
 */
package actions

import account.Account
import accountfields.TextFieldLambda
import app.analytics.AnalyticsEvent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import appliances.ApplianceKey
import appliances.ShortcutTarget
import appliances.TargetAppliance
import appliances.ToggleTarget
import app.state.ApplianceState
import appliance.state.MelroZa
import app.ui.widgets.SheetState
import cards.CardItem
import contact.ContactViewState
import app.analytics.AnalyticsTracker
import core.TextResolver
import app.connectivity2.resolve
import country.CountryFieldLambda
import country.CountryViewModel
import deviceblocks.ApplyOptionBlock
import deviceinfo.DeviceInfo
import devices.DeviceRepository
import app.appliance5.DishProgramAssistantViewModel
import dispatch.CommandDispatcher
import editor.ShortcutDialog
import app.editor.ShortcutIcon
import app.editor.ShortcutUiModel
import events.params.paramsOf
import extensions.addApplianceCode
import extensions.formatText
import extensions.openFeedItem
import shortcut2.ApplianceShortcutViewState
import favorites.FavoriteDialogState
import favorites.FavoritesViewModel
import favorites.ShortcutEditorActions
import feed.FeedItem
import feednavigation.FeedNavigator
import feedtracking.FeedEventFactory
import feedtracking.FeedItemClick
import formatting.LinkOpener
import fridge.FridgeFilterType
import headers.HeaderLambda
import filter.AppConfig as HobFilterType
import hood.HoodAppliance
import hood.HoodFilterType
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import lambdas.ClickLambda
import lambdas.KeyLambda
import launcher.BlockLauncher
import levelcommand.SetLevelCommand
import listitems.ListItemLambda
import listitems.ListSectionLambda
import app.reader.ListItemSpec
import liveview.LiveViewTab
import app.text.TextKeys
import naming.NameValidationError
import options.DeviceOption
import programs.ProgramOption
import robots.RobotAppliance
import rows.RowItemsLambda
import scope.AppCoroutineScope
import settingchanges.SettingChanged
import settingsmenu.SettingsAction
import settingsrows.SettingRow
import shortcutcallbacks.ShortcutCallbackLambda
import shortcutevents.ShortcutOpenedEvent
import shortcutevents.ShortcutPickedEvent
import shortcutlist.ShortcutListState
import shortcutlist.ShortcutListUpdate
import shortcutlist.ShortcutListViewModel
import shortcutpicker.ShortcutPickBlock
import shortcutpicker.ShortcutPickerViewModel
import shortcuts.Shortcut
import sliders.sliderValue
import support.SupportHeaderLambda
import syncdata.SyncDryEntry
import dorrevo.DorreVoInfo
import dorrevo.DorreVoMode
import dorrevo.DorreVoTitle
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState2 as DorreVoViewState
import tabbar.TabBarRefreshBlock
import tabbar.TabBarViewModel
import tabentries.TabEntry
import tabs.TabItem
import textblocks.SubmitTextBlock
import togglecommand.SetToggleCommand
import toggles.SwitchClickLambda
import toggles.SwitchRowState
import toggles.SwitchRowViewModel
import tracking.LiveViewViewModel
import tracking.TrackingEvents
import care.scheduler.countryPickerItems
import uistate.FilterSheetController
import uistate.StateLambda
import viewmodel.launchInViewModel
import app.warranty.interstitial.WarrantyInterstitialViewModel
import app.warranty.interstitial.WarrantyInterstitialViewState

/**
 * Shared callback; [id] selects which behaviour runs and [first], [second] and [third] hold the captured values.
 */
class ActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val id: Int,
) : (Any?) -> Any? {

    /**
     * The suppression covers casts to generic types such as MutableState<String> and (Any?) ->
     * Any?, which only check the raw class at runtime because of type erasure, so a wrong type
     * argument surfaces later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 and the captured fields itself, and no branch checks a type before
        // casting, so the meaning of first, second and third differs from one id to the next.
        when (id) {
            // Tab selection, where p1 is the id of the newly chosen tab. Its position in the
            // captured TabItem list is written into the shared IntRef before the tab bar state is
            // updated and refreshed.
            0 -> {
                val newSelectedItemId = p1 as String
                val iterator = (first as List<*>).iterator()
                var index = 0
                // This is a linear search that stops at the first matching id. With ids [a, b, c],
                // choosing b gives 1 and choosing z runs off the end and gives -1.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if ((iterator.next() as TabItem).id == newSelectedItemId) {
                        break
                    }
                    index++
                }
                (second as Ref.IntRef).element = index
                // Only position 0 counts as the first tab, so an id that is not found (-1) also
                // gives false.
                val isFirstTab = index == 0
                val viewModel = third as TabBarViewModel
                viewModel.updateState(StateLambda(4, isFirstTab))
                // After the first-tab flag is pushed into the view model state, TabBarRefreshBlock
                // is started through launchInViewModel with that same view model.
                launchInViewModel(viewModel, TabBarRefreshBlock(viewModel, null))
                return Unit
            }
            // Text submission. A null or empty string does nothing. Any other text starts
            // SubmitTextBlock in the captured AppCoroutineScope, together with the nav controller
            // and the result callback.
            1 -> {
                val text = p1 as String?
                if (text != null && text.length != 0) {
                    val navController = second as NavController
                    val onResult = third as (Any?) -> Any?
                    val block = SubmitTextBlock(navController, onResult, text, null)
                    (first as AppCoroutineScope).launch(block = block)
                }
                return Unit
            }
            // Adds three fixed entries to the lazy list, all built from the same ListItemSpec.
            // Each item call appends one entry, so the order of the calls is the order on screen:
            // header, assistant item, text item.
            2 -> {
                val scope = p1 as LazyListScope
                val spec = first as ListItemSpec
                val header = HeaderLambda(0, spec)
                scope.item(content = composableLambdaInstance(-768060492, true, header))
                val assistant = second as DishProgramAssistantViewModel
                val assistantItem = ListItemLambda(5, spec, assistant)
                scope.item(content = composableLambdaInstance(227338155, true, assistantItem))
                val textResolver = third as TextResolver
                val textItem = ListItemLambda(6, spec, textResolver)
                scope.item(content = composableLambdaInstance(-1683188500, true, textItem))
                return Unit
            }
            // Country picker content is added only when an account is present. With a null account
            // the list scope gets no items from this branch.
            3 -> {
                val scope = p1 as LazyListScope
                val account = first as Account?
                if (account != null) {
                    // The current text is read once for the picker. TextFieldLambda keeps the
                    // MutableState itself, so edits are written back into it.
                    val input = third as MutableState<String>
                    val value = input.value
                    val onValueChange = TextFieldLambda(29, input)
                    val countryViewModel = second as CountryViewModel
                    // Country clicks go straight to the view model through a bound method
                    // reference.
                    countryPickerItems(scope, account, value, onValueChange, countryViewModel::onCountryClick)
                }
                return Unit
            }
            // Works like branch 3, except that the field callback is CountryFieldLambda and the
            // country-click handler is the function captured in second rather than a view model
            // method.
            4 -> {
                val scope = p1 as LazyListScope
                val account = first as Account?
                if (account != null) {
                    val input = third as MutableState<String>
                    countryPickerItems(scope, account, input.value, CountryFieldLambda(0, input), second as (Any?) -> Any?)
                }
                return Unit
            }
            // Adds one list item whose section is built from the nav controller, the current
            // warranty interstitial view state and its view model.
            5 -> {
                val scope = p1 as LazyListScope
                val viewState = first as WarrantyInterstitialViewState
                val viewModel = third as WarrantyInterstitialViewModel
                val navController = second as NavController
                val section = ListSectionLambda(3, navController, viewState, viewModel)
                scope.item(content = composableLambdaInstance(1123545438, true, section))
                return Unit
            }
            // Slider change. The raw position goes through sliderValue, the result is stored in
            // the shared float state for the UI, and the same value is sent as a level command.
            6 -> {
                val value = sliderValue(p1 as Float)
                (third as MutableFloatState).floatValue = value
                // toInt truncates toward zero. If sliderValue returns 3.7, the float state keeps
                // 3.7 and the command carries level 3.
                val level: Int? = value.toInt()
                val target = second as TargetAppliance
                val command = SetLevelCommand(target, level = level)
                (first as CommandDispatcher).dispatch(command)
                return Unit
            }
            // Builds an accessibility label for a program option: the option label, a space, then
            // the value text.
            7 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val builder = StringBuilder().append((first as ProgramOption).label).append(" ")
                var text = second as String
                // A value of exactly "-" is replaced by the text resolved for the unavailable key.
                // Any other value, including an empty string, is used as given.
                if (text == "-") {
                    val key = TextKeys.key("alttext_Unavailable")
                    text = (third as TextResolver).resolve(key)
                }
                receiver.contentDescription = builder.append(text).toString()
                return Unit
            }
            // Maps a sync dry entry into a new view state. The view model formats the drying time
            // and the remaining time with the same availability flag and status, and the result is
            // state.copy with new info, title and mode.
            8 -> {
                val state = p1 as DorreVoViewState
                val data = (first as SyncDryEntry).data
                val viewModel = second as DorreVoViewModel
                val dryingTimeValue = data.dryingTime
                val isUnavailable = data.isUnavailable
                val status = third as MelroZa
                val dryingTime = viewModel.dryingTime(dryingTimeValue, isUnavailable, status)
                val remainingTime = viewModel.dryingTime(data.remainingTime, isUnavailable, status)
                val resources = viewModel.resources
                val programKey = data.programKey
                val applianceName = data.applianceName
                val programName = resources.programName(programKey, applianceName)
                // Only an explicit true shows the not-available text. A false or null flag leaves
                // that text null.
                val notAvailableText = if (isUnavailable == true) resources.text(TextKeys.key("DorreVo_NotAvailable")) else null
                val applianceType = viewModel.applianceType
                val endTime = data.endTime
                val description: String
                // With no end time, the generic description is used.
                if (endTime != null) {
                    // A tumble dryer that finished within the last day shows its end time
                    if ((Clock.System.now() - endTime).toLong(DurationUnit.HOURS) < 24L && applianceType == ApplianceType.TumbleDryer) {
                        val zone = TimeZone.currentSystemDefault()
                        val now = Clock.System.now().toLocalDateTime(zone)
                        val end = endTime.toLocalDateTime(zone)
                        // Compares calendar year and day of year in the device time zone. An end
                        // at 23:30 seen at 00:10 the next day counts as yesterday, even though
                        // less than an hour has passed.
                        val isYesterday = now.year != end.year || now.dayOfYear != end.dayOfYear
                        // The end instant is formatted with the pattern h:mm a through the lazily
                        // held date formatter.
                        val time = resources.dateFormatter.value.format(endTime, "h:mm a", null, null)
                        // A missing program name becomes an empty string, so the formatted text
                        // still receives both of its arguments.
                        var name = resources.programName(programKey, applianceName)
                        if (name == null) {
                            name = ""
                        }
                        description = if (isYesterday) {
                            resources.formatText(TextKeys.key("DorreVo_Desc_TD_Yesterday"), name, time)
                        } else {
                            resources.formatText(TextKeys.key("DorreVo_Desc_TD"), name, time)
                        }
                    } else {
                        description = resources.text(TextKeys.key("DorreVo_Desc"))
                    }
                } else {
                    description = resources.text(TextKeys.key("DorreVo_Desc"))
                }
                // The info receives the raw isUnavailable from the data, not the true-only check
                // used for the not-available text.
                val info = DorreVoInfo(dryingTime, remainingTime, programName, data.isUnavailable, notAvailableText, description)
                val title = DorreVoTitle(data.applianceId, applianceName)
                val applianceState = status
                val mode: DorreVoMode?
                when (data.applianceType) {
                    ApplianceType.WashingMachine ->
                        mode = if (applianceState == ApplianceState.EndOfCycle) DorreVoMode.SyncView else DorreVoMode.ClickableCard
                    ApplianceType.TumbleDryer ->
                        mode = if (applianceState != ApplianceState.ReadyToStart && applianceState != ApplianceState.Idle) null else DorreVoMode.SyncView
                    else -> mode = null
                }
                return state.copy(info, title, mode)
            }
            // Settings navigation, where the action's ordinal picks a route. Most routes append
            // the appliance id, and an ordinal that is not listed does nothing.
            9 -> {
                val action = p1 as SettingsAction
                val ordinal = action.ordinal
                val navController = first as NavController
                val appliance = second as Appliance
                // Matching is on the ordinal rather than the enum constant, so reordering or
                // inserting SettingsAction entries changes which route each action opens.
                when (ordinal) {
                    14 -> navController.navigate("ovenChangeDisplayBrightnessViewRoute/" + appliance.id)
                    13 -> navController.navigate("ovenChangeWaterHardnessViewRoute/" + appliance.id)
                    // The fridge filter routes carry a FridgeFilterType value in place of an
                    // appliance id, and the produce filter route carries no argument.
                    31 -> navController.navigate("fridgeFilterViewRoute/" + FridgeFilterType.Air)
                    32 -> navController.navigate("fridgeFilterViewRoute/" + FridgeFilterType.Water)
                    33 -> navController.navigate("fridgeProduceFilterViewRoute")
                    16 -> navController.navigate("fridgeSoundSettingsRoute/" + appliance.id)
                    34 -> navController.navigate("elviNorSettingsViewRoute/" + appliance.id)
                    // Hob filter routes append the appliance id and a value of AppConfig, which is
                    // imported under the name HobFilterType.
                    35 -> navController.navigate("hobFilterViewRoute/" + appliance.id + "/" + HobFilterType.COMBO)
                    36 -> navController.navigate("hobFilterViewRoute/" + appliance.id + "/" + HobFilterType.GREASE)
                    37 -> navController.navigate("hobFilterViewRoute/" + appliance.id + "/" + HobFilterType.ODOUR)
                    38 -> navController.navigate("hoodAutoBreezeViewRoute/" + appliance.id)
                    40 -> navController.navigate("HobApplianceSoundsViewRoute/" + appliance.id)
                    39 -> navController.navigate("hoodAutoFanSpeedViewRoute/" + appliance.id)
                    42 -> {
                        // A HoodAppliance reporting the kit opens the filter sheet held in the
                        // shared ObjectRef, and nothing is shown if that ref is still null. Every
                        // other appliance navigates to the tab route with the initial-setup flag
                        // set to true.
                        if (appliance is HoodAppliance && appliance.hasEvsaTecKit()) {
                            val sheet = (third as Ref.ObjectRef<FilterSheetController?>).element
                            sheet?.setVisible(true)
                        } else {
                            navController.navigate("HoodEvsaTecTabViewRoute/" + appliance.id + "?isEvsaTecInitialSetup=true")
                        }
                    }
                    // Hood filter routes append the appliance id and a HoodFilterType value.
                    41 -> navController.navigate("hoodFilterViewRoute/" + appliance.id + "/" + HoodFilterType.ODOR)
                    44 -> navController.navigate("hoodFilterViewRoute/" + appliance.id + "/" + HoodFilterType.GREASE)
                    43 -> navController.navigate("hoodFilterViewRoute/" + appliance.id + "/" + HoodFilterType.AUTO_SENSE)
                    45 -> navController.navigate("HoodApplianceSoundViewRoute/" + appliance.id)
                    else -> {}
                }
                return Unit
            }
            // Semantics for an expandable control. It offers only the action that fits the current
            // state (collapse when expanded, expand otherwise) plus a plain click, and each of
            // them wraps the same toggle callback.
            10 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                receiver.contentDescription = first as String
                val expanded = (second as MutableState<Boolean>).value
                val onToggle = third as () -> Unit
                // The expanded value is read when the semantics are built, so the action on offer
                // follows the state at that moment.
                if (expanded) {
                    val collapse = ClickLambda(24, onToggle)
                    receiver[SemanticsActions.Collapse] = AccessibilityAction(null, collapse)
                } else {
                    val expand = ClickLambda(25, onToggle)
                    receiver[SemanticsActions.Expand] = AccessibilityAction(null, expand)
                }
                receiver.onClick(null, ClickLambda(26, onToggle))
                return Unit
            }
            // Switch row semantics: a checkbox role whose toggleable state mirrors isOn, with
            // clicks routed to the row's view model through SwitchClickLambda.
            11 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = first as String
                receiver.role = Role.Checkbox
                receiver.toggleableState =
                    if ((second as MutableState<SwitchRowState>).value.isOn) ToggleableState.On else ToggleableState.Off
                val viewModel = third as SwitchRowViewModel
                receiver.onClick(null, SwitchClickLambda(viewModel, 1))
                return Unit
            }
            // Builds the dialog state shown after a favorite is saved. All texts come from a
            // strings object that the view model's factory creates for this appliance.
            12 -> {
                val viewModel = first as FavoritesViewModel
                val appliance = second as Appliance
                val strings = viewModel.stringsFactory.create(appliance)
                val shortcut = third as Shortcut
                val icon = ShortcutIcon()
                val header = strings.text(TextKeys.key("FavoriteSaved_Header"))
                val applianceType = appliance.type()
                val name = shortcut.name
                // For the four listed appliance types the body text includes the shortcut name.
                // Any other type gets the empty-state text, which does not include the name.
                val body = when (applianceType) {
                    ApplianceType.WashingMachine -> strings.formatText(TextKeys.key("FavoriteSaved_Body_WM"), name)
                    ApplianceType.WasherDryer -> strings.formatText(TextKeys.key("FavoriteSaved_Body_WD"), name)
                    ApplianceType.Dishwasher -> strings.formatText(TextKeys.key("FavoriteSaved_Body_Dish"), name)
                    ApplianceType.TumbleDryer -> strings.formatText(TextKeys.key("FavoriteSaved_Body_TD"), name)
                    else -> strings.text(TextKeys.key("Shortcuts_EmptyState"))
                }
                val confirmText = strings.text(TextKeys.key("AddToAppliance_Button"))
                val skipText = strings.text(TextKeys.key("Skip_Button"))
                val dialog = ShortcutDialog(icon, header, body, confirmText, skipText)
                return FavoriteDialogState(dialog)
            }
            // Opening a shortcut by list position. The shortcut found at the index and the
            // target's appliance id are wrapped in an open event and dispatched.
            13 -> {
                val index = p1 as Int
                val shortcut = (first as ShortcutListViewModel).shortcutAt(index)
                val applianceId = (third as ApplianceKey).applianceId
                val callback = ShortcutCallbackLambda(18)
                val event = ShortcutOpenedEvent(applianceId, shortcut, callback)
                (second as CommandDispatcher).dispatch(event)
                return Unit
            }
            14 -> {
                // Runs only when p1 is false. It rebuilds the shortcut list so that a row is
                // selectable exactly when it is both enabled and available, then hands the list to
                // the view model.
                if (!(p1 as Boolean)) {
                    val shortcuts = (first as ShortcutListState).shortcuts as Iterable<Shortcut>
                    val list = shortcuts.map { shortcut ->
                        val selected = third as Shortcut
                        // Each row's selectability is taken from its own enabled and available
                        // flags.
                        shortcut.copy(isSelectable = shortcut.isEnabled && shortcut.isAvailable)
                    }
                    val viewModel = second as ShortcutListViewModel
                    viewModel.updateState(ShortcutListUpdate(viewModel, list, 0))
                }
                return Unit
            }
            // Toggle change. The command is dispatched first, and the new value is then recorded
            // in the shared ObjectRef, so readers of the ref see it only after the dispatch call
            // returns.
            15 -> {
                val enabled = p1 as Boolean
                val target = second as ToggleTarget
                val command = SetToggleCommand(target, enabled = enabled)
                (first as CommandDispatcher).dispatch(command)
                (third as Ref.ObjectRef<Any?>).element = enabled
                return Unit
            }
            // Applies a device option by handing ApplyOptionBlock, built from the repository, the
            // device info and the chosen option, to the captured launcher.
            16 -> {
                val option = p1 as DeviceOption
                val repository = second as DeviceRepository
                val deviceInfo = third as DeviceInfo
                val block = ApplyOptionBlock(repository, deviceInfo, option, null, 1)
                (first as BlockLauncher).invoke(block)
                return Unit
            }
            // Robot and other settings navigation by ordinal, using a NavHostController. The two
            // voice-settings ordinals also track an event before navigating.
            17 -> {
                val action = p1 as SettingsAction
                val ordinal = action.ordinal
                val tracker = first as AnalyticsTracker
                val appliance = second as Appliance
                val navController = third as NavHostController
                when (ordinal) {
                    56 -> {
                        // This ordinal requires a RobotAppliance, and its route uses applianceId
                        // rather than id.
                        val robot = appliance as RobotAppliance
                        tracker.track(TrackingEvents.voiceSettingsEvent(robot))
                        navController.navigate("midasVoiceSettingsMenuViewRoute/" + robot.applianceId)
                    }
                    57 -> navController.navigate("acVoiceSettingsMenuViewRoute/" + appliance.id)
                    58 -> {
                        val robot = appliance as RobotAppliance
                        tracker.track(TrackingEvents.voiceSettingsEvent(robot))
                        navController.navigate("gordiasVoiceSettingsMenuViewRoute/" + robot.applianceId)
                    }
                    // The remaining robot routes use appliance.id and send no tracking event. The
                    // maintenance guides route has no appliance argument.
                    59 -> navController.navigate("gordiasInclineCalibrationViewRoute/" + appliance.id)
                    60 -> navController.navigate("CarpetSettingsMenuViewRoute/" + appliance.id)
                    61 -> navController.navigate("MopEdgeSettingsMenuViewRoute/" + appliance.id)
                    62 -> navController.navigate("ObstacleSettingsViewRoute/" + appliance.id)
                    63 -> navController.navigate("DirtSettingsMenuViewRoute/" + appliance.id)
                    64 -> navController.navigate("MapLayersMenuViewRoute/" + appliance.id)
                    11 -> navController.navigate("ToMaintenanceGuidesScreen")
                    else -> {}
                }
                return Unit
            }
            // Feed click. The tracked event is built from the clicked item's content type, id and
            // title, while the URL that is opened comes from the captured item in third.
            18 -> {
                val feedItem = p1 as FeedItem
                val title = feedItem.title
                val event = FeedEventFactory().clickEvent(feedItem.contentType, feedItem.id, title)
                (first as AnalyticsTracker).track(event)
                val url = (third as FeedItem).url
                (second as LinkOpener).open(url)
                return Unit
            }
            // Another feed click path. It tracks through FeedItemClick, then passes the item, the
            // navigator and the link opener to openFeedItem.
            19 -> {
                val feedItem = p1 as FeedItem
                val event = FeedItemClick(feedItem).toEvent()
                (first as AnalyticsTracker).track(event)
                openFeedItem(feedItem, second as FeedNavigator, third as LinkOpener)
                return Unit
            }
            // Sheet state change. Expanded calls the first callback with the card id, and every
            // other state calls the third callback with the same id.
            20 -> {
                val newState = p1 as SheetState
                val card = second as CardItem
                if (newState == SheetState.Expanded) {
                    (first as (Any?) -> Any?).invoke(card.id)
                } else {
                    (third as (Any?) -> Any?).invoke(card.id)
                }
                return Unit
            }
            // Drying-time semantics. The description is the caption, a comma and a space, then the
            // not-available text if set, otherwise the drying time text, otherwise empty. With
            // both values null, it ends after the comma and space.
            21 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                val info = (second as MutableState<DorreVoViewState>).value.info
                val key = TextKeys.key("DryingTime_Header")
                val caption = (first as TextResolver).resolve(key)
                var text = info.notAvailableText
                if (text == null) {
                    text = info.dryingTime?.text
                    if (text == null) {
                        text = ""
                    }
                }
                receiver.contentDescription = "$caption, $text"
                val onClick = third as () -> Unit
                receiver.onClick(null, ClickLambda(29, onClick))
                return Unit
            }
            // Shortcut editor list, in this order: a header, one row per model item, a section,
            // and a footer only when showFooter is true.
            22 -> {
                val scope = p1 as LazyListScope
                val model = first as ShortcutUiModel
                val header = HeaderLambda(2, model)
                scope.item(content = composableLambdaInstance(1885452545, true, header))
                val items = model.items
                val size = items.size
                val contentType = KeyLambda(2, items)
                val viewState = second as ApplianceShortcutViewState
                val actions = third as ShortcutEditorActions
                val rows = RowItemsLambda(items, viewState, actions, 1)
                // The item count fixes how many rows are created. The key argument is null, and
                // KeyLambda supplies each row's content type.
                scope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, rows))
                val section = ListSectionLambda(viewState, model, actions, 8)
                scope.item(content = composableLambdaInstance(328412266, true, section))
                if (viewState.showFooter) {
                    val footer = viewState.footer
                    val footerItem = HeaderLambda(3, footer)
                    scope.item(content = composableLambdaInstance(407816435, true, footerItem))
                }
                return Unit
            }
            // Picking a shortcut. The chosen index is stored in the shared state first, and the
            // pick block is launched in the picker's viewModelScope only when a shortcut exists at
            // that index.
            23 -> {
                val index = p1 as Int
                (second as MutableState<Int>).value = index
                val shortcut = (first as ShortcutListViewModel).shortcutAt(index)
                if (shortcut != null) {
                    val viewModel = third as ShortcutPickerViewModel
                    viewModel.viewModelScope.launch(block = ShortcutPickBlock(viewModel, shortcut, null))
                }
                return Unit
            }
            // Dispatches a picked event with the target's appliance id and whatever shortcutAt
            // returns for the index.
            24 -> {
                val index = p1 as Int
                val applianceId = (second as ShortcutTarget).applianceId
                val shortcut = (third as ShortcutListViewModel).shortcutAt(index)
                val event = ShortcutPickedEvent(applianceId, shortcut)
                (first as CommandDispatcher).dispatch(event)
                return Unit
            }
            // Live view tab change. The text is parsed as an integer and forwarded to the first
            // callback, then matched against each LiveViewTab's tabIndex to build an analytics
            // event.
            25 -> {
                val text = p1 as String
                // Integer.parseInt throws NumberFormatException for text that is not a whole
                // number, so this branch needs text such as "2".
                val tab: Int = Integer.parseInt(text)
                (first as (Any?) -> Any?).invoke(tab)
                val tabIndex = Integer.parseInt(text)
                val viewModel = third as LiveViewViewModel
                var match: LiveViewTab? = null
                for (candidate in LiveViewTab.values()) {
                    if (candidate.tabIndex() == tabIndex) {
                        match = candidate
                        break
                    }
                }
                // When no tab matches, the string template renders the name as null, which gives
                // null_view_tab.
                val params = paramsOf("${match?.name}_view_tab", " ")
                val event = AnalyticsEvent(4, "LiveView_[applianceCode]", params)
                // The appliance code from the view model is added to the event before the captured
                // tracker records it.
                event.addApplianceCode(viewModel.appliance.code())
                (second as AnalyticsTracker).track(event)
                return Unit
            }
            // Name input. Each call stores the new name, clears the second text state and sets the
            // error state to NAMING_24CHARS.
            26 -> {
                val name = p1 as String
                (first as MutableState<String>).value = name
                (second as MutableState<String>).value = ""
                val error = NameValidationError.NAMING_24CHARS
                (third as MutableState<NameValidationError>).value = error
                return Unit
            }
            // Setting toggle. Dispatches SettingChanged with the captured appliance id, the row's
            // setting and the new checked value.
            27 -> {
                val checked = p1 as Boolean
                val setting = (third as SettingRow).setting
                val applianceId = second as String
                val event = SettingChanged(applianceId, setting, checked)
                (first as CommandDispatcher).dispatch(event)
                return Unit
            }
            // Support contact list: a header item followed by one contact item built from the view
            // state and the action callback.
            28 -> {
                val scope = p1 as LazyListScope
                val textResolver = first as TextResolver
                val header = SupportHeaderLambda(textResolver, 2)
                scope.item(content = composableLambdaInstance(960195867, true, header))
                val viewState = second as ContactViewState
                val onAction = third as (Any?) -> Any?
                val contactItem = ListItemLambda(17, viewState, onAction)
                scope.item(content = composableLambdaInstance(-228483374, true, contactItem))
                return Unit
            }
            else -> {
                // Used for any id not listed above. Like branch 0, it finds the position of the
                // chosen tab id, then reads the TabEntry at that same position in the list held in
                // third and passes its destination to the callback.
                val newSelectedItemId = p1 as String
                val iterator = (first as ArrayList<*>).iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if ((iterator.next() as TabItem).id == newSelectedItemId) {
                        break
                    }
                    index++
                }
                // The position found in the first list indexes the second list, so both lists must
                // hold their entries in the same order.
                val destination = ((third as ArrayList<*>)[index] as TabEntry).destination
                (second as (Any?) -> Any?).invoke(destination)
                return Unit
            }
        }
    }
}
