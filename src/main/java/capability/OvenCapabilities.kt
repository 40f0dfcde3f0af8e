package capability

import app.oven.entity.ProbeProgramBase
import appliance.oven.CavityPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/*
 * What an oven can do, as its capabilities list it: its programs and sensors with their option
 * rules, its settings, its camera and its temperature control.
 */

/** One capability of an oven. */
sealed interface OvenCapability

/** What an oven program or sensor is: a program kind or a sensor kind. */
interface OvenProgramKind {
    val key: String
}

/** A program (or sensor) of the oven with the rules of its options. */
data class OvenProgram(
    val kind: OvenProgramKind,
    val options: List<ProbeProgramBase>,
)

/** The programs the oven runs. */
data class ProgramsCapability(val programs: List<OvenProgram>) : OvenCapability

/** The sensors the oven reads (by the sensor's kind). */
data class SensorsCapability(val sensors: List<OvenProgram>) : OvenCapability

/** The oven's temperature control: the capability keys that set a temperature. */
data class TemperatureCapability(val keys: List<String>) : OvenCapability

/** The oven's settings (the cavity's capability entries that are settings), as the capabilities give them. */
data class SettingsCapability(val settings: JsonObject) : OvenCapability {
    companion object {
        /** The settings of the cavity [position] in [capabilities]; null when it has none. */
        fun from(capabilities: JsonObject, json: Json, position: CavityPosition): SettingsCapability? {
            val section = if (position == CavityPosition.SINGLE) capabilities else capabilities[position.jsonKey()] as? JsonObject
            val settings = section?.filterKeys { mapper.isSettingKey(it) } ?: return null
            return if (settings.isEmpty()) null else SettingsCapability(JsonObject(settings))
        }
    }
}

/** The oven's camera, with the [access] the capabilities give it (read, write ...). */
data class CameraCapability(val access: String?) : OvenCapability {
    companion object {
        fun serializer(): KSerializer<CameraCapability> = CameraCapabilitySerializer
    }
}

/** Reads and writes a camera capability as its JSON object ({"access": ...}). */
object CameraCapabilitySerializer : KSerializer<CameraCapability> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): CameraCapability {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        val access = (element as? JsonObject)?.get("access")?.jsonPrimitive?.contentOrNull
        return CameraCapability(access)
    }

    override fun serialize(encoder: Encoder, value: CameraCapability) {
        (encoder as JsonEncoder).encodeJsonElement(
            buildJsonObject { value.access?.let { put("access", JsonPrimitive(it)) } }
        )
    }
}
