/*
 * Picks one of many unrelated conversions or setup actions using the integer kind fixed at
 * construction. Each call casts the untyped argument to the type its branch expects, so a value of
 * any other type throws ClassCastException. Some branches return a computed value. Others change
 * the given JSON builder, Koin module or semantics receiver in place and return Unit. The
 * appliance branches return a changed copy and leave the input as it was. The secondary
 * constructor always selects kind 12, which translates a TextKey.
 */
package app.care.dryer

import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance3 as Appliance
import app.appliance.model.ApplianceConnectionState
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel
import app.config6.AppConfig
import app.control.SaveViewModel
import app.dictionary.DictionaryCache
import app.dictionary.DictionaryLoader
import app.translate.DictionaryLookup
import app.dictionary.DictionaryRepository
import app.translate.LanguageDetector
import app.fan.control.FanViewModel
import app.feed.FeedItem
import app.filter3.HobFilterViewModel
import app.program.ProgramId as FeatureFlag
import app.program.ProgramId as FlagState
import app.renlerix.RenleRixGuideViewModel
import hob.fanspeed.HobFanSpeedViewModel
import app.hoodautobreeze.HoodAutoBreezeViewModel
import app.hood.autofan.HoodAutoFanSpeedViewModel
import app.locator.TranslatorLocator
import app.transform.ApplianceUiMapper2 as ApplianceUiMapper
import options.OptionId
import app.options.OptionValues
import app.elneto.WaterHardness
import app.elneto.WaterHardnessResources
import settings.sound.SoundSettingsViewModel
import app.appliance24.ProvisioningState as ScreenUiState
import program.SteamLevel
import app.connectivity2.LabelResolver as ResourceStrings
import app.task.TaskItem
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.Clock.System as InstantWrapper
import app.time.convert.fromInstant
import app.timer3.TimerViewModel
import app.translate.Translator
import localization.translate
import app.viewmapper.ApplianceSection
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.semantics.isTraversalGroup

/**
 * kind is read on every call and never changes, so one instance always does the same mapping. Any
 * number not listed from 0 to 28 falls to the final branch, which expects a ScreenUiState.
 */
class StateMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * Builds an instance fixed to kind 12, so invoking it translates the TextKey it is given.
     */
    constructor(translator: Translator) : this(12)

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val level = value as WaterHardness
                // SOFT, MEDIUM and HARD get fixed sensor-dry text keys and icon names. Any other
                // level reuses its own title, description and image resource.
                when (level) {
                    WaterHardness.SOFT -> WaterHardnessResources(
                        Keys.of("SensorDry_Max"),
                        Keys.of("SensorDry_Max_Desc"),
                        "ic_care_drynesslevel_wool_high"
                    )
                    WaterHardness.MEDIUM -> WaterHardnessResources(
                        Keys.of("SensorDry_Extra"),
                        Keys.of("SensorDry_Extra_Desc"),
                        "ic_care_drynesslevel_wool_med"
                    )
                    WaterHardness.HARD -> WaterHardnessResources(
                        Keys.of("SensorDry_Default"),
                        Keys.of("SensorDry_Default_Desc"),
                        "iconDrynessLevel1"
                    )
                    else -> WaterHardnessResources(
                        level.title,
                        level.description,
                        level.imageResource
                    )
                }
            }

            // Returns true for every string except the exact NotSet value, so an unset flag gives
            // false.
            1 -> (value as String) != FlagState.NotSet.value

            2 -> (value as OptionId).value

            // Controls maps to 0, Options to 1 and every other section to 3, so 2 is never
            // returned.
            3 -> when (value as ApplianceSection) {
                ApplianceSection.Controls -> 0
                ApplianceSection.Options -> 1
                else -> 3
            }

            // Returns false only when the string equals the MachineSettingsHiddenTests key.
            4 -> (value as String) != FeatureFlag.MachineSettingsHiddenTests.key

            5 -> {
                // With ignoreUnknownKeys, decoding skips JSON fields that the target class does
                // not declare instead of throwing.
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            6 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                // coerceInputValues also replaces a null for a non-null property, or an unknown
                // enum value, with the property's declared default.
                builder.coerceInputValues = true
                Unit
            }

            7 -> {
                // factoryOf registers a factory, so Koin builds a new instance for each request
                // and resolves its constructor parameters from the same graph.
                val module = value as Module
                module.factoryOf(::AppConfig)
                module.factoryOf(::ResourceStrings)
                module.factoryOf(::LanguageDetector)
                module.factoryOf(::DictionaryLookup)
                module.factoryOf(::DictionaryRepository)
                module.factoryOf(::DictionaryCache)
                module.factoryOf(::DictionaryLoader)
                module.factoryOf(::ApplianceUiMapper)
                Unit
            }

            // Marks the node as a traversal group, so accessibility services read its children
            // together before moving past it.
            8 -> {
                (value as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }

            9 -> {
                (value as SemanticsPropertyReceiver).traversalIndex = 0.0f
                Unit
            }

            10 -> {
                val receiver = value as SemanticsPropertyReceiver
                TranslatorLocator.translator()
                val key = Keys.of("Alttext_Close")
                // The spoken label comes from the translated Alttext_Close key.
                receiver.contentDescription = translate(key)
                Unit
            }

            // Turns each two-character backslash-n sequence into a real newline and removes U+2028
            // line separators. For example, the input a\nb written with a literal backslash
            // becomes a, newline, b.
            11 -> (value as String).replace("\\n", "\n").replace("\u2028", "")

            12 -> translate(value as TextKey)

            // A null task gives null instead of throwing.
            13 -> (value as TaskItem?)?.id

            14 -> {
                val module = value as Module
                module.factoryOf(::FanViewModel)
                module.factoryOf(::TimerViewModel)
                module.factoryOf(::HobFilterViewModel)
                module.factoryOf(::HobFanSpeedViewModel)
                module.factoryOf(::HoodAutoBreezeViewModel)
                module.factoryOf(::RenleRixGuideViewModel)
                module.factoryOf(::HoodAutoFanSpeedViewModel)
                module.factoryOf(::SoundSettingsViewModel)
                module.factoryOf(::SaveViewModel)
                module.factoryOf(::EcoDishwasherExperimentViewModel)
                Unit
            }

            15 -> {
                val builder = value as JsonBuilder
                builder.ignoreUnknownKeys = true
                Unit
            }

            16 -> (value as FeedItem).value

            17 -> Unit

            18 -> Unit

            19 -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }

            // The comparison is case-sensitive, so "disabled" in lower case still gives true.
            20 -> (value as String) != "DISABLED"

            // Parses the option's level text as an Int, giving null instead of throwing when that
            // text is not a whole number.
            21 -> OptionValues.levelOf((value as OptionId).value).toIntOrNull()

            // Min, med and max map to 0, 1 and 2. An unrecognised or null level maps to 3.
            22 -> when (SteamLevel.fromValue((value as OptionId).value)) {
                SteamLevel.STEAM_MIN -> 0
                SteamLevel.STEAM_MED -> 1
                SteamLevel.STEAM_MAX -> 2
                else -> 3
            }

            // Gives the value's position in SteamLevel.optionValues, or -1 when it is absent.
            23 -> SteamLevel.optionValues.indexOf((value as OptionId).value)

            24 -> {
                val appliance = value as Appliance
                val now = InstantWrapper.now()
                // Converts the current instant to a local date-time and stores it on the copy.
                appliance.copy(lastConnectionChange = DateTimeValue.fromInstant(now))
            }

            25 -> (value as Appliance).copy(connectionState = ApplianceConnectionState.CONNECTED)

            26 -> {
                val appliance = value as Appliance
                // When there is no software update the field stays null. Otherwise only
                // isAcknowledged changes on a copied update.
                appliance.copy(softwareUpdate = appliance.softwareUpdate?.copy(isAcknowledged = true))
            }

            27 -> {
                val appliance = value as Appliance
                // Stores the current instant as epoch milliseconds, unlike kind 24, which stores a
                // date-time.
                appliance.copy(lastSeen = InstantWrapper.now().toEpochMillis())
            }

            28 -> (value as Appliance).copy(isHidden = true)

            else -> (value as ScreenUiState).copy()
        }
}
