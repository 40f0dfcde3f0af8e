/*
 * Converts OutdoorAirQualityEntity to and from a structure with a single element, oaq, which is a
 * list. The list's serializer is OutdoorAirQualityEntity.childSerializers[0]. serialize writes the
 * list every time, with no default check. deserialize reads elements until the decoder reports the
 * end, then passes a presence mask and the list to the constructor.
 */
package wellbeing2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object OutdoorAirQualityEntitySerializer : GeneratedSerializer<OutdoorAirQualityEntity> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.ixretra.oneapp.wellbeing.appliance.repo.entity.OutdoorAirQualityEntity", this, 1,
  ).apply {
    // false marks oaq as non-optional, so the descriptor reports it as a required element that has
    // no default.
    addElement("oaq", false)
  }

  public override fun serialize(
    encoder: Encoder,
    value: OutdoorAirQualityEntity,
  ) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(serialDesc)
    // The cast to KSerializer<List<*>> is unchecked at runtime, so entry 0 of childSerializers
    // must serialize the list held in oaq.
    output.encodeSerializableElement(serialDesc, 0,
      OutdoorAirQualityEntity.childSerializers[0] as KSerializer<List<*>>, value.oaq)
    output.endStructure(serialDesc)
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(OutdoorAirQualityEntity.childSerializers[0])

  public override fun deserialize(decoder: Decoder): OutdoorAirQualityEntity {
    val serialDesc = descriptor
    val input = decoder.beginStructure(serialDesc)
    val serial = OutdoorAirQualityEntity.childSerializers
    var oaq: List<*>? = null
    var continueLoop = true
    var seenMask = 0
    while (continueLoop) {
      val index = input.decodeElementIndex(serialDesc)
      when (index) {
        -1 -> continueLoop = false
        0 -> {
          oaq = input.decodeSerializableElement(serialDesc, 0,
            serial[0] as KSerializer<List<*>>, oaq)
          // The mask is assigned rather than or-ed because the only element maps to bit 0. If oaq
          // never appears, the mask stays 0 and oaq stays null for the constructor.
          seenMask = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(serialDesc)
    return OutdoorAirQualityEntity(seenMask, oaq)
  }
}
