/*
 * Groups many small, unrelated one-argument functions in one class and picks the body by the kind
 * number given at construction. Each kind expects one input type, and passing any other type makes
 * the cast throw ClassCastException. Kinds 0 to 5 return changed copies of the fendeTor view
 * state. The others change history or summary state, configure JSON builders, set accessibility
 * semantics, register view model factories in a dependency module, wrap errors, or map step
 * numbers to action items. The class stores nothing between calls beyond the kind, though some
 * kinds change the object they are given.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dish.state

import advisor.ui.CareAdvisorViewModel
import app.actions.ActionItem
import app.api.Keys
import app.appliance5.DishProgramAssistantViewModel
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.PelrovoStateViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.TankSelectionViewModel
import app.care.acsnooze.AcSnoozeViewModel
import app.care.actions.CareViewModel
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel
import app.care.lowertemperature.LowerTemperatureViewModel
import app.care.lormelix.CareLormeLixViewModel
import app.coldstorage.BoostMode
import app.connectivity2.StringsHelper
import app.di7.DefinitionFactory
import app.di8.DefinitionFactory as FactoryDef
import app.tablet.FendeTorUiModel
import app.drying.sync.DorreVoViewModel
import app.flow12.PelrovoError
import app.internal.StringFormatter
import app.personalization.PersonalizationViewModel
import restoredefaults.RestoreDefaultsViewModel
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.ScheduleEditViewModel
import care.scheduler.preset.ScheduleListViewModel
import care.scheduler.preset.ScheduleViewModel
import app.summary.ApplianceSummaryState
import app.feedback6.SurveyViewModel
import app.timeline.PelrovoTimelineFeature
import model.HistoryEntry2 as HistoryEntry
import care.history.HistoryGraphViewModel
import care.history.HistorySummaryViewModel
import care.history.HistoryUiState
import care.history.MonthHistoryViewModel
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.contentDescription
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Any kind above 28, or a negative one, falls into the final branch, which expects an Int input.
 */
class StateReducer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val state = input as FendeTorViewState
                val data = state.fendeTorData
                // A null value also gives (null, null), because toString is applied only to a
                // non-null value; for example, a value of 5 gives the text "5" with the value 5.
                val uiModel = if (data != null) FendeTorUiModel(data.fendeTorValue?.toString(), data.fendeTorValue) else FendeTorUiModel(null, null)
                return state.copy(fendeTorUIModel = uiModel)
            }
            // Clears the shown model and turns saving on, leaving the loading flag and the data as
            // they were.
            1 -> {
                val state = input as FendeTorViewState
                return state.copy(fendeTorUIModel = FendeTorUiModel(null, null), isSaveEnabled = true)
            }
            // Turns only saving off; the model, data and loading flag stay the same.
            2 -> return (input as FendeTorViewState).copy(isSaveEnabled = false)
            3 -> {
                val state = input as FendeTorViewState
                return state.copy(isLoading = true)
            }
            4 -> {
                val state = input as FendeTorViewState
                return state.copy(isLoading = false)
            }
            5 -> {
                val state = input as FendeTorViewState
                // Both flags are reset to false, and the data is passed back as it was, so only
                // the flags change.
                return state.copy(isLoading = false, isSaveEnabled = false, fendeTorData = state.fendeTorData)
            }
            6 -> {
                val entry = input as HistoryEntry
                // The item is copied with true and null as its first two positional arguments, and
                // the details are carried over unchanged.
                return HistoryEntry.create(
                    item = entry.item.copy(true, null),
                    details = entry.details
                )
            }
            7 -> {
                val state = input as HistoryUiState
                return state.copy(isLoading = true)
            }
            8 -> {
                // Marks the summary enabled and drops any earlier error message in the same copy,
                // so an enabled state never keeps an old error.
                return (input as ApplianceSummaryState).copy(
                    isEnabled = true,
                    errorMessage = null
                )
            }
            9 -> {
                val builder = input as JsonBuilder
                // With ignoreUnknownKeys set, decoding skips JSON properties that the target class
                // does not declare instead of failing; Unit is returned because the builder is
                // only configured here.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            10 -> {
                // Formats one byte as two hex digits.
                val byte = input as UByte
                // padStart adds the leading zero for values under 16, so 10 gives "0a" and 255
                // gives "ff"; toString(16) writes lowercase digits.
                return byte.toString(16).padStart(2, '0')
            }
            11 -> {
                val builder = input as JsonBuilder
                // Same setting as kind 9, so either kind gives a builder configured the same way.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            12 -> {
                val builder = input as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            13 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Marks the node as a heading so that accessibility services can move between
                // headings.
                receiver.heading()
                return Unit
            }
            14 -> {
                val sequence = input as Sequence<*>
                // The sequence is not walked here; its items are produced only as the caller
                // advances the returned iterator.
                return sequence.iterator()
            }
            // Identity: the input is returned unchanged, with no cast.
            15 -> return input
            // Returns a Boolean that is true only for a null input.
            16 -> return input == null
            17 -> {
                // Registers the view model factories in the module.
                val module = input as Module
                // All registrations share the factory kind and the root string qualifier, so each
                // time one of these classes is resolved, a new instance is built.
                val factoryKind = Kind.Factory
                val rootQualifier = StringQualifier("_root_")
                // Each class is indexed under its primary type with a construction body picked by
                // number, and no two classes here share a number within the same factory class.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CareViewModel::class, null, DefinitionFactory(21), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DorreVoViewModel::class, null, DefinitionFactory(13), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CareAdvisorViewModel::class, null, DefinitionFactory(22), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SurveyViewModel::class, null, DefinitionFactory(23), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DishProgramAssistantViewModel::class, null, DefinitionFactory(24), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, TankSelectionViewModel::class, null, DefinitionFactory(25), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PelrovoScanViewModel::class, null, DefinitionFactory(26), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PelrovoViewModel::class, null, DefinitionFactory(27), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PelrovoInstructionsViewModel::class, null, DefinitionFactory(28), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PelrovoStateViewModel::class, null, DefinitionFactory(29), factoryKind)))
                // From this line through ScheduleListViewModel, the bodies come from the second
                // factory class, numbered 0 to 7.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, RestoreDefaultsViewModel::class, null, FactoryDef(0), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, AcSnoozeViewModel::class, null, FactoryDef(1), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HistoryGraphViewModel::class, null, FactoryDef(2), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MonthHistoryViewModel::class, null, FactoryDef(3), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, HistorySummaryViewModel::class, null, FactoryDef(4), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CareSchedulerViewModel::class, null, FactoryDef(5), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, SchedulerInfoAggregatorViewModel::class, null, FactoryDef(6), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ScheduleListViewModel::class, null, FactoryDef(7), factoryKind)))
                // Back to the first factory class: 11, 12 and then 14 to 20, since
                // DorreVoViewModel already uses 13.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PersonalizationViewModel::class, null, DefinitionFactory(11), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CareSchedulerPresetDetailViewModel::class, null, DefinitionFactory(12), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ScheduleViewModel::class, null, DefinitionFactory(14), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ScheduleEditViewModel::class, null, DefinitionFactory(15), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, LowerTemperatureViewModel::class, null, DefinitionFactory(16), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, FendeTorViewModel::class, null, DefinitionFactory(17), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, CareLormeLixViewModel::class, null, DefinitionFactory(18), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, EcoDishwasherExperimentViewModel::class, null, DefinitionFactory(19), factoryKind)))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PelrovoTimelineFeature::class, null, DefinitionFactory(20), factoryKind)))
                // Unit is returned because the module is changed in place.
                return Unit
            }
            18 -> {
                // Only checks the receiver type and sets no semantics; any other type throws.
                input as SemanticsPropertyReceiver
                return Unit
            }
            19 -> {
                input as SemanticsPropertyReceiver
                return Unit
            }
            20 -> {
                // The cast result is thrown away, so the only effect is a ClassCastException when
                // the input is not a BoostMode.
                input as BoostMode
                return Unit
            }
            21 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Sets the accessibility label from a localized string key, so screen readers read
                // that text instead of any visible content.
                receiver.contentDescription = StringsHelper.getString(
                        stringKey = Keys.key("Alttext_LocateRobot")
                    )
                return Unit
            }
            22 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Same pattern as kind 21, with a different string key for the label.
                receiver.contentDescription = StringsHelper.getString(
                        stringKey = Keys.key("SpotClean_Header")
                    )
                return Unit
            }
            23 -> {
                val error = input as Throwable
                val message = error.message
                // Keeps the original throwable as the cause, and copies its message, which may be
                // null.
                return PelrovoError(message = message, cause = error)
            }
            24 -> {
                val intValue = input as Int
                // The number becomes both the key choice and the id as text, so 3 gives the id "3"
                // with the app-start title and play-pause icon, 1 gives the door-closed item with
                // no icon, and any other number gives null.
                val item = when (intValue) {
                    3 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_AppStart")),
                        icon = "iconPlayPause"
                    )
                    2 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_RemoteStart")),
                        icon = "iconRemoteStart"
                    )
                    1 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_DoorClosed"))
                    )
                    else -> null
                }
                return item
            }
            25 -> {
                val intValue = input as Int
                // Only 1 and 2 are mapped here, neither has an icon, and 1 is again the
                // door-closed item.
                val item = when (intValue) {
                    2 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_EcoTime"))
                    )
                    1 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_DoorClosed"))
                    )
                    else -> null
                }
                return item
            }
            26 -> {
                val intValue = input as Int
                val item = when (intValue) {
                    // Three drum-cleaning steps with no icons, where each number matches its step
                    // key; unlike the other lists, 1 here is not the door-closed item.
                    3 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("Maintenance_CleanDrum_Howto_Step3"))
                    )
                    2 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("Maintenance_CleanDrum_Howto_Step2"))
                    )
                    1 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("Maintenance_CleanDrum_Howto_Step1"))
                    )
                    else -> null
                }
                return item
            }
            27 -> {
                val intValue = input as Int
                val item = when (intValue) {
                    // Same shape as kind 25: 2 is the time-delay item, 1 is door-closed, and
                    // anything else gives null.
                    2 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_TimeDelay"))
                    )
                    1 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_DoorClosed"))
                    )
                    else -> null
                }
                return item
            }
            28 -> {
                val intValue = input as Int
                val item = when (intValue) {
                    // Because 1 is taken by the door-closed item, the step keys are shifted by
                    // one: number 3 uses the Step2 key and number 2 uses the Step1_TFT key, each
                    // with its own icon.
                    3 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_Step2")),
                        icon = "iconPlayPause"
                    )
                    2 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_Step1_TFT")),
                        icon = "iconWifiMax"
                    )
                    1 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_DoorClosed"))
                    )
                    else -> null
                }
                return item
            }
            else -> {
                val intValue = input as Int
                // Covers every kind not listed above; only 1 and 2 give items, and any other Int
                // gives null.
                val item = when (intValue) {
                    2 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_TimeSaveDelay"))
                    )
                    1 -> ActionItem(
                        id = intValue.toString(),
                        title = StringFormatter.format(stringKey = Keys.key("AllowAppControl_DoorClosed"))
                    )
                    else -> null
                }
                return item
            }
        }
    }
}
