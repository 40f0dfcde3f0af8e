/*
 * Decodes a JSON object into an assistant step, reading only its first entry. A key listed in
 * SelectionOption.keys gives a SelectParameterOption built from an array, and the key
 * "userSelections" gives ShowSuggestions built from an object. Any other key fails.
 */
package app.model.serializable

import app.selection.SelectionOption
import app.serialization.UserSelectionsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object ProgramAssistantStepSerializer : KSerializer<SerializableBase> {
  override val descriptor: SerialDescriptor = String.serializer().descriptor
  /**
   * This is created once, on first use. ignoreUnknownKeys lets the userSelections object carry
   * fields the selections serializer does not read.
   */
  private val serializer: Lazy<Json> = lazy { Json { ignoreUnknownKeys = true } }
  override fun serialize(encoder: Encoder, value: SerializableBase) {}
  override fun deserialize(decoder: Decoder): SerializableBase {
    // Only a JSON decoder works here, because the step is read from a raw JSON element. Any other
    // decoder fails with IllegalArgumentException.
    require(decoder is JsonDecoder)
    val jsonElement = decoder.decodeJsonElement()
    require(jsonElement is JsonObject)
    // An empty object throws NoSuchElementException, and entries after the first are ignored.
    val pair = jsonElement.entries.first()
    val key = pair.key
    val value = pair.value
    // Selection keys are checked before "userSelections", so a key that is in SelectionOption.keys
    // always becomes a parameter option.
    return if (SelectionOption.keys.contains(key)) {
      require(value is JsonArray)
      // Each element must be a JSON primitive, and its content string is kept: [1, "a"] becomes
      // "1" and "a".
      val parameters = value.map { it.jsonPrimitive.content } as ArrayList<Any>
      SelectParameterOption(key, parameters)
    } else if (key == "userSelections") {
      require(value is JsonObject)
      // The lazily built Json is shared by every call.
      ShowSuggestions(serializer.value.decodeFromJsonElement(UserSelectionsSerializer(), value))
    } else throw IllegalArgumentException("ProgramAssistant unknown $key with $value for step by step")
  }
}
