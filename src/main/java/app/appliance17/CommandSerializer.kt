/*
 * Turns appliance command objects into JSON for an appliance control request. One open serializer
 * class changes behaviour by a kind number. Kind 0 hands a value to the serializer for its runtime
 * type. Kind 1 writes a ControlCommands as one nested object. Any other kind writes a container as
 * an object holding an array of such objects. Command ids split on "/" become nested keys, with
 * each command's value at the last key; writing needs a JSON encoder, while reading ignores its
 * input.
 */
package app.appliance17

import appliancecommands.ApplianceMetadata
import appliancecommands.AuxMode
import appliancecommands.AuxTemperature
import appliancecommands.AuxTemperatureLevels
import appliancecommands.ConnectionStatus
import appliancecommands.HealthState
import appliancecommands.InstallationQuality
import appliancecommands.VacationModeDurationMinutes
import appliancecommands.VacationModeStatusOptX
import extracommands.ActionCommand
import extracommands.OptionCommand
import extracommands.ProgramCommand
import extracommands.ScheduleCommand
import extracommands.SettingCommand
import extracommands.TimerCommand
import extracommands.ToggleCommand
import extracommands.ValueCommand
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import levels.level

/**
 * The kind number, fixed by each singleton at the end of the file, selects the descriptor name,
 * the writing strategy and what deserialize returns; 0, 1 and any other value are the three cases.
 */
open class CommandSerializer<T : Any>(private val kind: Int) : KSerializer<T> {

    companion object {

        /**
         * Maps a command value to JSON: strings, ints, doubles and booleans become primitives, and
         * lists are converted element by element, so nested lists become nested arrays; any other
         * type, null included, takes the else branch.
         */
        private fun Any?.toJsonValue(): JsonElement =
            when (this) {
                is String -> JsonPrimitive(this)
                is Int -> JsonPrimitive(this)
                is Double -> JsonPrimitive(this)
                is Boolean -> JsonPrimitive(this)
                is List<*> -> JsonArray(map { it.toJsonValue() })
                else -> JsonPrimitive("")
            }

        // Splits each command id on "/" and nests its value under the resulting path.
        private fun List<ControlCommand>.toCommandTree(): JsonObject {
            // Insertion-ordered map, so keys keep the order in which commands first add them.
            val tree = LinkedHashMap<String, JsonElement>()
            this.forEach { command ->
                val components = command.commandId.split("/")
                var current: MutableMap<String, JsonElement> = tree
                components.forEachIndexed { index, component ->
                    if (index == components.lastIndex) {
                        current[component] = command.commandValue.toJsonValue()
                    } else {
                        // An existing object under this key is copied into a new mutable map. A
                        // key holding a plain value, as left by "a" before "a/b", is not an
                        // object, so it is replaced by an empty one and that value is dropped.
                        val child = (current[component] as? JsonObject)?.toMutableMap()
                            ?: LinkedHashMap()
                        // The entry is stored back as an object before the walk moves into child,
                        // so the next component is written into that map.
                        current[component] = JsonObject(child)
                        current = child
                    }
                }
            }
            return JsonObject(tree)
        }
    }

    /**
     * Built anew on each read, with no elements; kinds 1 and 2 share the name ControlCommands.
     */
    override val descriptor: SerialDescriptor
        get() {
            val name = when (kind) {
                0 -> "ApplianceCommand"
                1 -> "ControlCommands"
                else -> "ControlCommands"
            }
            return buildClassSerialDescriptor(name)
        }

    override fun serialize(encoder: Encoder, value: T) {
        when (kind) {
            0 -> {
                // Throws IllegalArgumentException for a non-JSON encoder. Each branch hands the
                // value to its own type's serializer; ControlCommands and
                // OcpControlCommandContainer resolve through their annotations to the kind 1 and
                // kind 2 singletons.
                require(encoder is JsonEncoder)
                when (value) {
                    is ApplianceMetadata -> ApplianceMetadata.serializer().serialize(encoder, value)
                    is HealthState -> HealthState.serializer().serialize(encoder, value)
                    is ConnectionStatus -> ConnectionStatus.serializer().serialize(encoder, value)
                    is AuxMode -> AuxMode.serializer().serialize(encoder, value)
                    is AuxTemperature -> AuxTemperature.serializer().serialize(encoder, value)
                    is AuxTemperatureLevels -> AuxTemperatureLevels.serializer().serialize(encoder, value)
                    is InstallationQuality -> InstallationQuality.serializer().serialize(encoder, value)
                    is level -> level.serializer().serialize(encoder, value)
                    is VacationModeDurationMinutes -> VacationModeDurationMinutes.serializer().serialize(encoder, value)
                    is VacationModeStatusOptX -> VacationModeStatusOptX.serializer().serialize(encoder, value)
                    is ProgramCommand -> ProgramCommand.serializer().serialize(encoder, value)
                    is OptionCommand -> OptionCommand.serializer().serialize(encoder, value)
                    is TimerCommand -> TimerCommand.serializer().serialize(encoder, value)
                    is ScheduleCommand -> ScheduleCommand.serializer().serialize(encoder, value)
                    is SettingCommand -> SettingCommand.serializer().serialize(encoder, value)
                    is ToggleCommand -> ToggleCommand.serializer().serialize(encoder, value)
                    is ValueCommand -> ValueCommand.serializer().serialize(encoder, value)
                    is ActionCommand -> ActionCommand.serializer().serialize(encoder, value)
                    is ControlCommands -> ControlCommands.serializer().serialize(encoder, value)
                    is OcpControlCommandContainer -> OcpControlCommandContainer.serializer().serialize(
                        encoder,
                        value
                    )
                }
            }

            1 -> {
                // The cast comes before the encoder check, so a value of the wrong type fails with
                // ClassCastException first.
                val commands = value as ControlCommands
                require(encoder is JsonEncoder)
                val tree = commands.commands.toCommandTree()
                // Written as a raw element, so the output is the nested tree itself, with no
                // wrapping field.
                encoder.encodeJsonElement(tree)
            }

            else -> {
                val containers = value as OcpControlCommandContainer
                require(encoder is JsonEncoder)
                // Each inner OcpControlCommands becomes its own tree, so the same id in two inner
                // lists is not merged; two inner lists give {"commands":[{...},{...}]}.
                val trees = containers.commands.map { v ->
                    v.commands.toCommandTree()
                }
                val arrayValue = JsonArray(trees)
                encoder.encodeJsonElement(JsonObject(mapOf("commands" to arrayValue)))
            }
        }
    }

    // Decoding does not read the input and yields an empty container.
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T = when (kind) {
        // Kind 0 also returns a ControlCommands, which fits T there because ControlCommands is a
        // SerializerMarker.
        0 -> ControlCommands(emptyList())
        1 -> ControlCommands(emptyList())
        else -> OcpControlCommandContainer(emptyList())
    } as T
}

/**
 * Element serializer for ApplianceV3ControlRequest.commands, routing each element by its runtime
 * type.
 */
object ApplianceCommandSerializer : CommandSerializer<SerializerMarker>(0)

object ControlCommandsSerializer : CommandSerializer<ControlCommands>(1)

object OcpControlCommandContainerSerializer : CommandSerializer<OcpControlCommandContainer>(2)
