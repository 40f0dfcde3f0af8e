/*
 * Encodes and decodes ApplianceList as a structure with a single optional element, appliances.
 * Both directions use ApplianceList.childSerializers[0] for the list, and an absent or null list
 * decodes as empty.
 */
package app.connectivity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ApplianceListSerializer : GeneratedSerializer<ApplianceList> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.service.ApplianceList", this, 1).apply {
      // The true flag marks the element optional, so input that lacks it still decodes.
      addElement("appliances", true)
    }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(output: Encoder, value: ApplianceList) {
    val hub = output.beginStructure(descriptor)
    // The list is left out when it is empty, unless the encoder asks for defaults to be written.
    if (
      hub.shouldEncodeElementDefault(descriptor, 0) || value.appliances != emptyList<OnboardedAJAppliance>()
    ) {
      hub.encodeSerializableElement(
        descriptor,
        0,
        ApplianceList.childSerializers[0] as KSerializer<List<OnboardedAJAppliance>>,
        value.appliances
      )
    }
    hub.endStructure(descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(input: Decoder): ApplianceList {
    val hub = input.beginStructure(descriptor)
    var bits = 0
    var appliances: List<OnboardedAJAppliance>? = null
    while (true) {
      // A result of -1 means the structure has no more elements; any index other than 0 is
      // rejected.
      val index = hub.decodeElementIndex(descriptor)
      if (index == -1) break
      if (index != 0) throw UnknownFieldException(index)
      // The previous value is passed in so the decoder can merge into it if the element appears
      // again.
      appliances = hub.decodeSerializableElement(descriptor, 0, ApplianceList.childSerializers[0], appliances) as List<OnboardedAJAppliance>?
      bits = 1
    }
    hub.endStructure(descriptor)
    // bits records whether the element was seen: for input {} bits stays 0 and the result is an
    // empty list, and an explicit null also becomes an empty list.
    return ApplianceList(if ((bits and 1) == 0) emptyList() else appliances ?: emptyList())
  }

  /**
   * Empty because ApplianceList has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ApplianceList.childSerializers[0])
}
