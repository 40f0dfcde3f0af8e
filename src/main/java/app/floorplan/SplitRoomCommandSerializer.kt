/*
 * Converts SplitRoomCommand to and from a structure of seven required fields under fixed indices 0
 * to 6. The descriptor fixes the field names and order that serialize and deserialize share.
 * Serialize writes every field in index order. Deserialize accepts the fields in any order and
 * records each one it reads in a bitmask. It then rejects input that lacks any field, including
 * mapCommand, even though the data class gives that field a default.
 */
package app.floorplan

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SplitRoomCommandSerializer : GeneratedSerializer<SplitRoomCommand> {
  /**
   * The order of the addElement calls defines the indices, so inserting or reordering an element
   * shifts every index used below.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.sytanix_caldatia.network.SplitRoomCommand", this, 7).apply {
      addElement("mapCommand", isOptional = false)
      addElement("mapId", isOptional = false)
      addElement("roomId", isOptional = false)
      addElement("startX", isOptional = false)
      addElement("startY", isOptional = false)
      addElement("endX", isOptional = false)
      addElement("endY", isOptional = false)
    }

  /**
   * mapCommand is written even when it holds its default, since the descriptor marks it as not
   * optional.
   */
  override fun serialize(encoder: Encoder, value: SplitRoomCommand) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.mapCommand)
    composite.encodeIntElement(descriptor, 1, value.mapId)
    composite.encodeIntElement(descriptor, 2, value.roomId)
    composite.encodeFloatElement(descriptor, 3, value.startX)
    composite.encodeFloatElement(descriptor, 4, value.startY)
    composite.encodeFloatElement(descriptor, 5, value.endX)
    composite.encodeFloatElement(descriptor, 6, value.endY)
    composite.endStructure(descriptor)
  }
  override fun typeParametersSerializers(): Array<KSerializer<*>> =
    EMPTY_SERIALIZER_ARRAY

  /**
   * Positions here must match the descriptor indices: a String at 0, Ints at 1 and 2, Floats at 3
   * to 6.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), Int.serializer(), Int.serializer(), Float.serializer(), Float.serializer(), Float.serializer(), Float.serializer())

  override fun deserialize(decoder: Decoder): SplitRoomCommand {
    val composite = decoder.beginStructure(descriptor)
    // Bit n is set once element n has been read, so reading all seven gives 0b1111111, which is
    // 0x7f.
    var seen = 0
    var mapCommand: String? = null
    var mapId: Int = 0
    var roomId: Int = 0
    var startX: Float = 0f
    var startY: Float = 0f
    var endX: Float = 0f
    var endY: Float = 0f
    var bit = true
    while (bit) {
      // Returns the index of the next field found in the input, or -1 when the structure is
      // exhausted. A repeated field overwrites the earlier value.
      val i = composite.decodeElementIndex(descriptor)
      // Any index outside 0 to 6 other than -1 throws UnknownFieldException, so extra fields fail
      // unless the format skips them itself.
      when (i) {
        0 -> {
          seen = seen or (1 shl 0);
          mapCommand = composite.decodeStringElement(descriptor, 0)
        }
        1 -> {
          mapId = composite.decodeIntElement(descriptor, 1)
          seen = seen or (1 shl 1)
        }
        2 -> {
          roomId = composite.decodeIntElement(descriptor, 2)
          seen = seen or (1 shl 2)
        }
        3 -> {
          startX = composite.decodeFloatElement(descriptor, 3)
          seen = seen or (1 shl 3)
        }
        4 -> {
          startY = composite.decodeFloatElement(descriptor, 4)
          seen = seen or (1 shl 4)
        }
        5 -> {
          endX = composite.decodeFloatElement(descriptor, 5)
          seen = seen or (1 shl 5)
        }
        6 -> {
          endY = composite.decodeFloatElement(descriptor, 6)
          seen = seen or (1 shl 6)
        }
        -1 -> {
          bit = false
        }
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // All seven fields are required
    if ((seen and 0x7f) != 0x7f) {
      // The mask lets the exception name the missing fields; for example, seen = 0x7b lacks bit 2,
      // which is roomId.
      throwMissingFieldException(seen, 0x7f, descriptor)
    }
    // The !! cannot fire, because bit 0 being set means mapCommand was assigned a non-null string.
    // Seven positional arguments select the primary constructor, not the six-argument one.
    return SplitRoomCommand(mapCommand!!, mapId, roomId, startX, startY, endX, endY)
  }
}
