/*
 * Holds the shape shared by the threshold capabilities: four optional integers, an optional access
 * string and a map of values, each under its serial name. The companion's write emits these six
 * fields at indexes 0 to 5 of whatever descriptor the caller passes, and skips unset ones unless
 * the format encodes defaults. writeSelf and the second alias both route to write. The mask
 * constructor takes all six values and keeps only those whose bit is set, falling back to defaults
 * for the rest.
 */
package app.fridge

import app.capabilities.StateEmpty
import app.capabilities.StateEmptySerializer
import serializers.IntValueSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The class is abstract, so only subclasses are built. The four integer fields are annotated to
 * use IntValueSerializer, and values defaults to an empty map rather than null.
 */
@Serializable
abstract class CapabilityThreshold(

  @SerialName("default")
  @Serializable(IntValueSerializer::class)
  val defaultValue: Int? = null,

  @SerialName("max")
  @Serializable(IntValueSerializer::class)
  val maxValue: Int? = null,

  @SerialName("min")
  @Serializable(IntValueSerializer::class)
  val minValue: Int? = null,

  @SerialName("step")
  @Serializable(IntValueSerializer::class)
  val stepValue: Int? = null,

  @SerialName("access")
  val access: String? = null,

  @SerialName("values")
  val values: Map<String, StateEmpty> = mapOf(),

) {

  /**
   * The form the subclass serializers build: each bit of [mask] (1 default, 2 max, 4 min, 8 step,
   * 16 access, 32 values) marks an element that was read; the others keep their defaults.
   */
  @Suppress("UNCHECKED_CAST")
  constructor(
    mask: Int,
    defaultValue: Int?,
    maxValue: Int?,
    minValue: Int?,
    stepValue: Int?,
    access: String?,
    values: Map<*, *>?,
  ) : this(
    if (mask and 1 != 0) defaultValue else null,
    if (mask and 2 != 0) maxValue else null,
    if (mask and 4 != 0) minValue else null,
    if (mask and 8 != 0) stepValue else null,
    if (mask and 16 != 0) access else null,
    if (mask and 32 != 0 && values != null) values as Map<String, StateEmpty> else mapOf(),
  )

  companion object {

    /** [write] under the name some capability serializers call it by. */
    @JvmStatic
    fun writeSelf(self: CapabilityThreshold, output: CompositeEncoder, serialDesc: SerialDescriptor) =
      write(self, output, serialDesc)

    /** [write] under the name the threshold capability serializers call it by. */
    @JvmStatic
    fun `write$Self$fridge_qa`(self: CapabilityThreshold, output: CompositeEncoder, serialDesc: SerialDescriptor) =
      write(self, output, serialDesc)

    // Element serializers by index; "access" (index 4) uses String.serializer() directly.
    @JvmField
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
      IntValueSerializer(),
      IntValueSerializer(),
      IntValueSerializer(),
      IntValueSerializer(),
      null,
      MapSerializer(String.serializer(), StateEmptySerializer),
    )

    // Elements still holding their default value are skipped unless the format encodes defaults.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun write(self: CapabilityThreshold, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      // The first five elements default to null, so a non-null value is always written. A null
      // value is written, as an explicit null, only when the format asks for defaults. The
      // caller's descriptor must list the elements in the order default, max, min, step, access,
      // values.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.defaultValue != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, childSerializers[0] as KSerializer<Int>, self.defaultValue)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.maxValue != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1] as KSerializer<Int>, self.maxValue)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.minValue != null) {
        output.encodeNullableSerializableElement(serialDesc, 2, childSerializers[2] as KSerializer<Int>, self.minValue)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.stepValue != null) {
        output.encodeNullableSerializableElement(serialDesc, 3, childSerializers[3] as KSerializer<Int>, self.stepValue)
      }
      if (output.shouldEncodeElementDefault(serialDesc, 4) || self.access != null) {
        output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.access)
      }
      // Map equality compares contents, so any empty map, not just the emptyMap instance, counts
      // as the default and is skipped. A map with one or more entries is always written.
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.values != emptyMap<String, StateEmpty>()) {
        // values is written with the non-nullable call because it can't be null. The cast relies
        // on table entry 5 being the String-keyed map serializer above.
        output.encodeSerializableElement(serialDesc, 5, childSerializers[5] as KSerializer<Map<String, StateEmpty>>, self.values)
      }
    }
  }
}
