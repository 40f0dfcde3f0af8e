// printQuoted is internal to kotlinx-serialization-json (branch 17, the JsonObject.toString entry).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.semantics2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.traversalIndex
import androidx.navigation.PopUpToBuilder
import app.pelrovo.ui.Dosage
import app.connectivity2.LocalizedStrings
import app.connectivity2.localized
import app.device.DeviceState
import app.device.RequestState
import app.device.RequestStatus
import favorites.repository.FavoritesRepository
import app.favorites.FavoritesStore
import app.hood.HoodModel
import app.brightness.HoodSetting
import app.modules.ProgramRepository
import app.connectivity.ConnectionState
import app.pairing.PairingProgress
import app.pairing.PairingState
import app.programlist.ProgramListPresenter
import app.programs.DeleteProgramUseCase
import app.programs.GetProgramsUseCase
import app.programs.StartProgramUseCase
import app.programs.StopProgramUseCase
import app.programs.UpdateProgramUseCase
import app.serialization.DeferredDescriptors
import app.settings.SettingEntry
import app.text.textOf
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import org.koin.core.module.Module
import wC.p_2
import kotlinx.serialization.json.internal.printQuoted

/** Runs the body of one of several small lambdas, chosen by [caseIndex]. */
class LambdaDispatcher(private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The strings argument is discarded, and this constructor always selects case 8, the Wi-Fi
     * content description.
     */
    constructor(@Suppress("UNUSED_PARAMETER") strings: LocalizedStrings) : this(8)

    /**
     * arg is cast without a check to the type each case expects, so a mismatched argument throws
     * ClassCastException. Branches that only mutate their receiver return Unit, which keeps the
     * (Any?) -> Any? signature.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = arg as PairingState
                // copy keeps every other field of the pairing state. Case 1 differs only by
                // setting CONNECTED instead of CONNECTING.
                state.copy(connectionState = ConnectionState.CONNECTING, progress = PairingProgress.RUNNING)
            }
            1 -> {
                val state = arg as PairingState
                state.copy(connectionState = ConnectionState.CONNECTED, progress = PairingProgress.RUNNING)
            }
            2 -> {
                val hoodModel = arg as HoodModel
                // isSky is tested before isFace, so a model with both flags set gets the Sky key.
                // Case 3 uses the same precedence.
                if (hoodModel.isSky) "HD_KitchenHoods_Sky_DuctSystem"
                else if (hoodModel.isFace) "HD_KitchenHoods_Face_DuctSystem"
                else "HD_KitchenHoods_DuctSystem"
            }
            3 -> {
                val hoodModel = arg as HoodModel
                if (hoodModel.isSky) "HD_KitchenHoods_Sky_RecirculationSystem"
                else if (hoodModel.isFace) "HD_KitchenHoods_Face_RecirculationSystem"
                else "HD_KitchenHoods_Recirculation_System"
            }
            4 -> {
                arg as HoodModel
                ""
            }
            5 -> {
                val text = arg as String
                // Example: "HD_KitchenHoods_DuctSystem" gives "DuctSystem". A string without an
                // underscore is returned whole.
                text.substringAfterLast("_")
            }
            6 -> {
                val state = arg as DeviceState
                // The timestamp is taken in UTC, not the device's zone.
                val now = Clock.System.now().toLocalDateTime(TimeZone.UTC)
                // Resets only the follow-up request to NotSet with the current time and a null
                // third argument. Case 7 does the same for requestState.
                state.copy(followUpRequestState = RequestState(RequestStatus.NotSet, now, null))
            }
            7 -> {
                val state = arg as DeviceState
                val now = Clock.System.now().toLocalDateTime(TimeZone.UTC)
                state.copy(requestState = RequestState(RequestStatus.NotSet, now, null))
            }
            8 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // The four localized texts are concatenated in this order with no separator
                // between them.
                receiver.contentDescription =
                    localized(textOf("WiFiOn_Body")) + localized(textOf("WiFiOn_USP1")) +
                        localized(textOf("WiFiOn_USP2")) + localized(textOf("WiFiOn_Energy"))
                Unit
            }
            9 -> {
                (arg as SemanticsPropertyReceiver).heading()
                Unit
            }
            10 -> {
                val module = arg as Module
                // single gives one shared instance per Koin container, whereas factory, used in
                // case 11, builds a new instance on every lookup. In case 11 only
                // ProgramRepository is shared.
                module.single { FavoritesRepository() }
                module.single { FavoritesStore() }
                Unit
            }
            11 -> {
                val module = arg as Module
                module.single { ProgramRepository() }
                module.factory { GetProgramsUseCase() }
                module.factory { StartProgramUseCase() }
                module.factory { StopProgramUseCase() }
                module.factory { UpdateProgramUseCase() }
                module.factory { DeleteProgramUseCase() }
                module.factory { ProgramListPresenter() }
                Unit
            }
            12 -> {
                // Only checks that arg is a String; the value is not used.
                arg as String
                Unit
            }
            13 -> {
                val entry = arg as SettingEntry
                // Cases 13, 14 and 15 together split setting entries: 13 matches the fan level, 15
                // the target duration, and 14 everything else. As long as the two keys differ,
                // each entry matches exactly one of them.
                entry.key == HoodSetting.HOOD_FAN_LEVEL.key
            }
            14 -> {
                val entry = arg as SettingEntry
                val targetDurationKey = HoodSetting.TARGET_DURATION.key
                val key = entry.key
                key != targetDurationKey && key != HoodSetting.HOOD_FAN_LEVEL.key
            }
            15 -> {
                val entry = arg as SettingEntry
                entry.key == HoodSetting.TARGET_DURATION.key
            }
            16 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                // Element names are registered in this order, which gives them indexes 0 to 4 in
                // the descriptor. Each is marked non-optional with no annotations.
                builder.element("JsonPrimitive", p_2(DeferredDescriptors(10)), emptyList(), false)
                builder.element("JsonNull", p_2(DeferredDescriptors(11)), emptyList(), false)
                builder.element("JsonLiteral", p_2(DeferredDescriptors(12)), emptyList(), false)
                builder.element("JsonObject", p_2(DeferredDescriptors(13)), emptyList(), false)
                builder.element("JsonArray", p_2(DeferredDescriptors(14)), emptyList(), false)
                Unit
            }
            17 -> {
                val (key, value) = arg as Map.Entry<String, JsonElement>
                // The key is written through printQuoted, and the value is appended through its
                // own toString.
                val builder = StringBuilder()
                builder.printQuoted(key)
                // Example: key k with value 1 gives the text k written by printQuoted, then ":1".
                builder.append(':').append(value).toString()
            }
            18 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }
            19 -> {
                (arg as SemanticsPropertyReceiver).traversalIndex = 1.0f
                Unit
            }
            20 -> {
                (arg as SemanticsPropertyReceiver).heading()
                Unit
            }
            21 -> {
                // Casts only and changes nothing on the receiver. Case 27 is identical.
                arg as SemanticsPropertyReceiver
                Unit
            }
            22 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }
            23 -> {
                (arg as SemanticsPropertyReceiver).traversalIndex = 1.0f
                Unit
            }
            24 -> {
                (arg as SemanticsPropertyReceiver).heading()
                Unit
            }
            25 -> {
                val dosage = arg as Dosage
                // Returns the amount of the dosage unchanged.
                dosage.amount
            }
            26 -> {
                (arg as SemanticsPropertyReceiver).traversalIndex = 1.0f
                Unit
            }
            27 -> {
                arg as SemanticsPropertyReceiver
                Unit
            }
            28 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            else -> {
                // Runs for every caseIndex outside 0 to 28, including negatives.
                val builder = arg as JsonBuilder
                // ignoreUnknownKeys skips JSON properties the target class does not declare
                // instead of failing. isLenient relaxes the parser, for example to accept unquoted
                // strings.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                Unit
            }
        }
    }
}
