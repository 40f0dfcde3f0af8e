package app.fridge

import app.screens2.CheckoutScreens2

/**
 * Serializer for FreezerCavityBoostModeTime with 6 elements. The element order is default, max,
 * min, step, access, values. That order must match across k(), d(), e() and the writer used in
 * b().
 */
object FreezerCavityBoostModeTimeSerializer : vC.C_2<FreezerCavityBoostModeTime> {
  private val descriptor: tC.g

  init {
    // The 6 passed here must equal the number of k() registrations below.
    val pluginDescriptor = vC.c0_2("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.FreezerCavityBoostModeTime", this, 6)
    pluginDescriptor.k("default", true)
    pluginDescriptor.k("max", true)
    pluginDescriptor.k("min", true)
    pluginDescriptor.k("step", true)
    pluginDescriptor.k("access", true)
    pluginDescriptor.k("values", true)
    descriptor = pluginDescriptor
  }

  override fun a(): tC.g = descriptor

  override fun c(): Array<rC.a_2<*>> = vC.a0_2.b

  /**
   * Entries 0 to 4 are wrapped with makeNullable. Entry 5, values, is returned as
   * childSerializers[5] without that wrapping, unlike every other element.
   */
  override fun d(): Array<rC.a_2<*>> {
    val childSerializers = FreezerCavityBoostModeTime.childSerializers
    return arrayOf(
      CheckoutScreens2.makeNullable(childSerializers[0]),
      CheckoutScreens2.makeNullable(childSerializers[1]),
      CheckoutScreens2.makeNullable(childSerializers[2]),
      CheckoutScreens2.makeNullable(childSerializers[3]),
      CheckoutScreens2.makeNullable(vC.n0_2.a),
      childSerializers[5]
    )
  }

  override fun e(decoder: uC.c_2): FreezerCavityBoostModeTime {
    val descriptor = FreezerCavityBoostModeTimeSerializer.descriptor
    val compositeDecoder = decoder.d(descriptor)
    val childSerializers = FreezerCavityBoostModeTime.childSerializers

    // bit n of seen marks element n as read
    var seen = 0
    var default: Int? = null
    var max: Int? = null
    var min: Int? = null
    var step: Int? = null
    var access: String? = null
    var values: Map<*, *>? = null

    var done = false
    while (!done) {
      when (val index = compositeDecoder.q(descriptor)) {
        -1 -> done = true
        0 -> {
          default = compositeDecoder.m(descriptor, 0, childSerializers[0] as rC.a_2<Int>, default)
          seen = seen or 0x1
        }
        1 -> {
          max = compositeDecoder.m(descriptor, 1, childSerializers[1] as rC.a_2<Int>, max)
          seen = seen or 0x2
        }
        2 -> {
          min = compositeDecoder.m(descriptor, 2, childSerializers[2] as rC.a_2<Int>, min)
          seen = seen or 0x4
        }
        3 -> {
          step = compositeDecoder.m(descriptor, 3, childSerializers[3] as rC.a_2<Int>, step)
          seen = seen or 0x8
        }
        4 -> {
          access = compositeDecoder.m(descriptor, 4, vC.n0_2.a, access)
          seen = seen or 0x10
        }
        5 -> {
          // values is read with k() instead of the m() used for the other five elements. This
          // matches the unwrapped serializer at position 5 of d().
          values = compositeDecoder.k(descriptor, 5, childSerializers[5] as rC.a_2<Map<*, *>>, values)
          seen = seen or 0x20
        }
        else -> throw rC.k_2(index)
      }
    }

    compositeDecoder.b(descriptor)
    // seen goes first, then the fields in element order. An absent values reaches the constructor
    // as null.
    return FreezerCavityBoostModeTime(seen, default, max, min, step, access, values)
  }

  override fun b(encoder: uC.d_2, value: FreezerCavityBoostModeTime) {
    val descriptor = FreezerCavityBoostModeTimeSerializer.descriptor
    val compositeEncoder = encoder.d(descriptor)
    // Element writing is handed to FridgeCapabilityWriters between opening and closing the
    // composite, so the order rule above also binds that writer.
    FridgeCapabilityWriters.writeFreezerCavityBoostModeTime(value, compositeEncoder, descriptor)
    compositeEncoder.b(descriptor)
  }
}
