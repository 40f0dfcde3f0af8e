/*
 * Converts SpotCleaningZoneCommand to and from a structure of four fields: mapCommand, mapId,
 * zoneCount and zoneList, whose elements are VirtualWallDto values under a local alias. The list
 * serializer is not built here; it is taken from index 3 of
 * SpotCleaningZoneCommand.childSerializers, so that array must keep a list serializer at that
 * position. Unlike the split-room serializer, deserialize runs no missing-field check of its own.
 * It passes the raw seen mask and possibly null values straight to the constructor.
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
import app.floorplan.VirtualWallDto as SpotCleaningZone

@OptIn(InternalSerializationApi::class)
internal object SpotCleaningZoneCommandSerializer : GeneratedSerializer<SpotCleaningZoneCommand> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.wellbeing.sytanix_caldatia.network.SpotCleaningZoneCommand", this, 4).apply {
      addElement("mapCommand", isOptional = false)
      addElement("mapId", isOptional = false)
      addElement("zoneCount", isOptional = false)
      addElement("zoneList", isOptional = false)
    }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: SpotCleaningZoneCommand) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.mapCommand)
    composite.encodeIntElement(descriptor, 1, value.mapId)
    // zoneCount is written as its own field; nothing here ties it to zoneList.size.
    composite.encodeIntElement(descriptor, 2, value.zoneCount)
    // The unchecked cast holds only while childSerializers[3] serializes List<VirtualWallDto>.
    composite.encodeSerializableElement(descriptor, 3, SpotCleaningZoneCommand.childSerializers[3] as KSerializer<List<SpotCleaningZone>>, value.zoneList)
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
    EMPTY_SERIALIZER_ARRAY

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), Int.serializer(), Int.serializer(), SpotCleaningZoneCommand.childSerializers[3])

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SpotCleaningZoneCommand {
    val composite = decoder.beginStructure(descriptor)
    val cs = SpotCleaningZoneCommand.childSerializers
    var seen = 0
    var mapCommand: String? = null
    var mapId: Int = 0
    var zoneCount: Int = 0
    var zoneList: List<SpotCleaningZone>? = null
    var bit = true
    while (bit) {
      val i = composite.decodeElementIndex(descriptor)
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
          zoneCount = composite.decodeIntElement(descriptor, 2)
          seen = seen or (1 shl 2)
        }
        3 -> {
          // The current zoneList is passed as the previous value, so a repeated element hands the
          // earlier list back to the list serializer.
          zoneList = composite.decodeSerializableElement(descriptor, 3, cs[3] as KSerializer<List<SpotCleaningZone>>, zoneList)
          seen = seen or (1 shl 3)
        }
        -1 -> bit = false
        else -> throw UnknownFieldException(i)
      }
    }
    composite.endStructure(descriptor)
    // mapCommand and zoneList stay null if their fields were absent. The seen bits, 0x0f when all
    // four are present, go to the constructor along with them.
    return SpotCleaningZoneCommand(seen = seen, mapCommand = mapCommand, mapId = mapId, zoneCount = zoneCount, zoneList = zoneList)
  }
}
