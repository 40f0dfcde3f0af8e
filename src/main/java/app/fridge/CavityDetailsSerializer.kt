/*
 * Converts CavityDetails to and from a structure of twelve optional elements: an alert list, door,
 * fast-mode and appliance state, target and sensor temperatures in C and F, two Int settings and a
 * programmed setting. The element order in the descriptor sets the index that serialize,
 * deserialize and childSerializers() use for each field. The alert list and the three Int fields
 * take their serializers from CavityDetails.childSerializers, the programmed setting uses
 * ProgrammedSettingSerializer, and strings and doubles use the built-in serializers. Inserting or
 * moving an element shifts every later index, so all four places must be updated together.
 */
package app.fridge

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object CavityDetailsSerializer : GeneratedSerializer<CavityDetails> {

  /**
   * All twelve elements are optional, so a cavity that reports only a few fields still decodes,
   * and the missing ones stay null. The positions run from 0 for alerts to 11 for
   * programmedSetting.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.CavityDetails", this, 12).apply {
      addElement("alerts", true)
      addElement("doorState", true)
      addElement("fastModeTimeToEnd", true)
      addElement("fastMode", true)
      addElement("targetTemperatureC", true)
      addElement("targetTemperatureF", true)
      addElement("cloneTargetTemperatureMode", true)
      addElement("applianceState", true)
      addElement("sensorTemperatureC", true)
      addElement("sensorTemperatureF", true)
      addElement("temperatureAdjustingState", true)
      addElement("programmedSetting", true)
    }

  /**
   * Each field defaults to null. It is written when it holds a value, or when the format encodes
   * defaults, in which case a null is written explicitly. With defaults off, a cavity with only
   * doorState "open" and targetTemperatureC 4.0 produces just elements 1 and 4.
   */
  override fun serialize(encoder: Encoder, value: CavityDetails) {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.alerts != null) {
      // The cast assumes table entry 0 is a serializer for the list of Alert.
      output.encodeNullableSerializableElement(descriptor, 0, CavityDetails.childSerializers[0] as KSerializer<List<Alert>>, value.alerts)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.doorState != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.doorState)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.fastModeTimeToEnd != null) {
      // Indexes 2, 6 and 10 are the Int fields, and each uses the table entry at its own index.
      output.encodeNullableSerializableElement(descriptor, 2, CavityDetails.childSerializers[2] as KSerializer<Int>, value.fastModeTimeToEnd)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.fastMode != null) {
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.fastMode)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.targetTemperatureC != null) {
      // The four temperature fields at indexes 4, 5, 8 and 9 are Double and use the built-in
      // Double serializer.
      output.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.targetTemperatureC)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.targetTemperatureF != null) {
      output.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.targetTemperatureF)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.cloneTargetTemperatureMode != null) {
      output.encodeNullableSerializableElement(descriptor, 6, CavityDetails.childSerializers[6] as KSerializer<Int>, value.cloneTargetTemperatureMode)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.applianceState != null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.applianceState)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.sensorTemperatureC != null) {
      output.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.sensorTemperatureC)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.sensorTemperatureF != null) {
      output.encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.sensorTemperatureF)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.temperatureAdjustingState != null) {
      output.encodeNullableSerializableElement(descriptor, 10, CavityDetails.childSerializers[10] as KSerializer<Int>, value.temperatureAdjustingState)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.programmedSetting != null) {
      // The programmed setting is nested as a structure through ProgrammedSettingSerializer, which
      // is not looked up in the table.
      output.encodeNullableSerializableElement(descriptor, 11, ProgrammedSettingSerializer, value.programmedSetting)
    }
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): CavityDetails {
    // Every local starts as null, the value kept for any element the input omits.
    var alerts: List<Alert>? = null
    var doorState: String? = null
    var fastModeTimeToEnd: Int? = null
    var fastMode: String? = null
    var targetTemperatureC: Double? = null
    var targetTemperatureF: Double? = null
    var cloneTargetTemperatureMode: Int? = null
    var applianceState: String? = null
    var sensorTemperatureC: Double? = null
    var sensorTemperatureF: Double? = null
    var temperatureAdjustingState: Int? = null
    var programmedSetting: ProgrammedSetting? = null

    val input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      // Reads until DECODE_DONE, and an index outside 0..11 throws UnknownFieldException. For
      // input {"doorState":"open","targetTemperatureC":4.0}, the cases for 1 and 4 run, and the
      // result has those two fields set and ten nulls.
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        // Each case passes the local's current value back in as the previous value. The
        // table-backed cases use the same indexes as serialize.
        0 -> alerts = input.decodeNullableSerializableElement(descriptor, index, CavityDetails.childSerializers[index] as KSerializer<List<Alert>>, alerts)
        1 -> doorState = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), doorState)
        2 -> fastModeTimeToEnd = input.decodeNullableSerializableElement(descriptor, index, CavityDetails.childSerializers[index] as KSerializer<Int>, fastModeTimeToEnd)
        3 -> fastMode = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), fastMode)
        4 -> targetTemperatureC = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), targetTemperatureC)
        5 -> targetTemperatureF = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), targetTemperatureF)
        6 -> cloneTargetTemperatureMode = input.decodeNullableSerializableElement(descriptor, index, CavityDetails.childSerializers[index] as KSerializer<Int>, cloneTargetTemperatureMode)
        7 -> applianceState = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), applianceState)
        8 -> sensorTemperatureC = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), sensorTemperatureC)
        9 -> sensorTemperatureF = input.decodeNullableSerializableElement(descriptor, index, Double.serializer(), sensorTemperatureF)
        10 -> temperatureAdjustingState = input.decodeNullableSerializableElement(descriptor, index, CavityDetails.childSerializers[index] as KSerializer<Int>, temperatureAdjustingState)
        // The programmed setting is decoded with the same serializer that serialize uses for
        // element 11.
        11 -> programmedSetting = input.decodeNullableSerializableElement(descriptor, index, ProgrammedSettingSerializer, programmedSetting)
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The object is built only after endStructure, from exactly the values collected in the loop.
    return CavityDetails(
            alerts = alerts,
            doorState = doorState,
            fastModeTimeToEnd = fastModeTimeToEnd,
            fastMode = fastMode,
            targetTemperatureC = targetTemperatureC,
            targetTemperatureF = targetTemperatureF,
            cloneTargetTemperatureMode = cloneTargetTemperatureMode,
            applianceState = applianceState,
            sensorTemperatureC = sensorTemperatureC,
            sensorTemperatureF = sensorTemperatureF,
            temperatureAdjustingState = temperatureAdjustingState,
            programmedSetting = programmedSetting
    )
  }

  /**
   * Returns an empty array because CavityDetails takes no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Every entry is nullable to match the twelve nullable properties, and the order must follow the
   * descriptor. The table-backed entries at 0, 2, 6 and 10 are wrapped here, while the others are
   * built-ins or ProgrammedSettingSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          (CavityDetails.childSerializers[0] as KSerializer<List<Alert>>).nullable,
          String.serializer().nullable,
          (CavityDetails.childSerializers[2] as KSerializer<Int>).nullable,
          String.serializer().nullable,
          Double.serializer().nullable,
          Double.serializer().nullable,
          (CavityDetails.childSerializers[6] as KSerializer<Int>).nullable,
          String.serializer().nullable,
          Double.serializer().nullable,
          Double.serializer().nullable,
          (CavityDetails.childSerializers[10] as KSerializer<Int>).nullable,
          ProgrammedSettingSerializer.nullable
  )
}
