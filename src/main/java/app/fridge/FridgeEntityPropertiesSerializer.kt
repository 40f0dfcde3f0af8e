package app.fridge

import app.screens2.CheckoutScreens2
import L7.TwinCalneTecSerializer

/**
 * Serializer for PropertiesList with 31 elements. Element n means the same thing everywhere in
 * this file: the nth k() name, the nth entry of d(), case n in e(), bit n of seen, and index n
 * passed to C() in b(). Reordering any one of these without the others pairs values with the wrong
 * names.
 */
object FridgeEntityPropertiesSerializer : vC.C_2<PropertiesList> {
  private val descriptor: tC.g

  init {
    // The 31 passed here must equal the number of k() registrations below. The string is the
    // serial name stored in the descriptor, so renaming it changes the descriptor's identity, not
    // only a label.
    val pluginDescriptor = vC.c0_2("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.PropertiesList", this, 31)
    // Every element is registered with true, and each has a null starting value in e(), so any
    // field may be missing from the input.
    pluginDescriptor.k("calneTec", true)
    pluginDescriptor.k("connectivityState", true)
    pluginDescriptor.k("networkInterface", true)
    pluginDescriptor.k("applianceState", true)
    pluginDescriptor.k("dataModelVersion", true)
    pluginDescriptor.k("appliancePnc", true)
    pluginDescriptor.k("applianceElc", true)
    pluginDescriptor.k("serialNumber", true)
    pluginDescriptor.k("remoteControl", true)
    pluginDescriptor.k("alerts", true)
    pluginDescriptor.k("fridge", true)
    pluginDescriptor.k("freezer", true)
    pluginDescriptor.k("extraCavity", true)
    pluginDescriptor.k("convertibleState", true)
    pluginDescriptor.k("iceMaker", true)
    pluginDescriptor.k("uiLockMode", true)
    pluginDescriptor.k("ui2LockMode", true)
    pluginDescriptor.k("vacationHolidayMode", true)
    pluginDescriptor.k("reminderTime", true)
    pluginDescriptor.k("energySavingMode", true)
    pluginDescriptor.k("restMode", true)
    pluginDescriptor.k("keySoundTone", true)
    pluginDescriptor.k("sabbathMode", true)
    pluginDescriptor.k("applianceFactoryReset", true)
    pluginDescriptor.k("accentLight", true)
    pluginDescriptor.k("digitalDrinksChill", true)
    pluginDescriptor.k("airFilterLifeTime", true)
    pluginDescriptor.k("airFilterState", true)
    pluginDescriptor.k("waterFilterLifeTime", true)
    pluginDescriptor.k("waterFilterState", true)
    pluginDescriptor.k("waterFilterType", true)
    descriptor = pluginDescriptor
  }

  override fun a(): tC.g = descriptor

  /**
   * Returns the shared vC.a0_2.b array for every call rather than building a per-instance one.
   */
  override fun c(): Array<rC.a_2<*>> = vC.a0_2.b

  /**
   * One serializer per element, in element order. Every entry is wrapped with makeNullable because
   * every property in PropertiesList is nullable.
   */
  override fun d(): Array<rC.a_2<*>> {
    // Positions 9, 18, 26 and 28 come from PropertiesList.childSerializers instead of a local
    // serializer. e() and b() read those same four indices, so this table and those lookups must
    // stay aligned.
    val childSerializers = PropertiesList.childSerializers
    val stringSerializer = vC.n0_2.a
    val cavityDetailsSerializer = CavityDetailsSerializer
    val booleanSerializer = vC.g.a
    return arrayOf(
      CheckoutScreens2.makeNullable(TwinCalneTecSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(NetworkInterfaceSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(childSerializers[9]),
      CheckoutScreens2.makeNullable(cavityDetailsSerializer),
      CheckoutScreens2.makeNullable(cavityDetailsSerializer),
      CheckoutScreens2.makeNullable(cavityDetailsSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(IceMakerSerializer),
      CheckoutScreens2.makeNullable(booleanSerializer),
      CheckoutScreens2.makeNullable(booleanSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(childSerializers[18]),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(childSerializers[26]),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(childSerializers[28]),
      CheckoutScreens2.makeNullable(stringSerializer),
      CheckoutScreens2.makeNullable(stringSerializer)
    )
  }

  /**
   * Reads elements in whatever order q() returns them. A field that never appears keeps its null
   * start value, and its bit in seen stays clear.
   */
  override fun e(decoder: uC.c_2): PropertiesList {
    val descriptor = FridgeEntityPropertiesSerializer.descriptor
    val compositeDecoder = decoder.d(descriptor)
    val childSerializers = PropertiesList.childSerializers

    var calneTec: String? = null
    var connectivityState: String? = null
    var networkInterface: NetworkInterface? = null
    var applianceState: String? = null
    var dataModelVersion: String? = null
    var appliancePnc: String? = null
    var applianceElc: String? = null
    var serialNumber: String? = null
    var remoteControl: String? = null
    // alerts, reminderTime, airFilterLifeTime and waterFilterLifeTime are decoded through
    // childSerializers entries cast to these types. Changing a declared type here must match the
    // serializer at that childSerializers index.
    var alerts: List<*>? = null
    var fridge: CavityDetails? = null
    var freezer: CavityDetails? = null
    var extraCavity: CavityDetails? = null
    var convertibleState: String? = null
    var iceMaker: IceMaker? = null
    var uiLockMode: Boolean? = null
    var ui2LockMode: Boolean? = null
    var vacationHolidayMode: String? = null
    var reminderTime: Int? = null
    var energySavingMode: String? = null
    var restMode: String? = null
    var keySoundTone: String? = null
    var sabbathMode: String? = null
    var applianceFactoryReset: String? = null
    var accentLight: String? = null
    var digitalDrinksChill: String? = null
    var airFilterLifeTime: Int? = null
    var airFilterState: String? = null
    var waterFilterLifeTime: Int? = null
    var waterFilterState: String? = null
    var waterFilterType: String? = null

    // bit n of seen marks element n as read
    var seen = 0
    var done = false
    while (!done) {
      // -1 from q() ends the loop. Any index outside 0 to 30 throws rC.k_2 with that index, so
      // input whose index has no case is rejected rather than skipped.
      when (val index = compositeDecoder.q(descriptor)) {
        -1 -> done = true
        0 -> {
          // The current value goes back into m() as the last argument, so an element that appears
          // more than once is read again with the earlier value passed in, not from a fresh null.
          calneTec = compositeDecoder.m(descriptor, 0, TwinCalneTecSerializer, calneTec)
          seen = seen or 0x1
        }
        1 -> {
          connectivityState = compositeDecoder.m(descriptor, 1, vC.n0_2.a, connectivityState)
          seen = seen or 0x2
        }
        2 -> {
          networkInterface = compositeDecoder.m(descriptor, 2, NetworkInterfaceSerializer, networkInterface)
          seen = seen or 0x4
        }
        3 -> {
          applianceState = compositeDecoder.m(descriptor, 3, vC.n0_2.a, applianceState)
          seen = seen or 0x8
        }
        4 -> {
          dataModelVersion = compositeDecoder.m(descriptor, 4, vC.n0_2.a, dataModelVersion)
          seen = seen or 0x10
        }
        5 -> {
          appliancePnc = compositeDecoder.m(descriptor, 5, vC.n0_2.a, appliancePnc)
          seen = seen or 0x20
        }
        6 -> {
          applianceElc = compositeDecoder.m(descriptor, 6, vC.n0_2.a, applianceElc)
          seen = seen or 0x40
        }
        7 -> {
          serialNumber = compositeDecoder.m(descriptor, 7, vC.n0_2.a, serialNumber)
          seen = seen or 0x80
        }
        8 -> {
          remoteControl = compositeDecoder.m(descriptor, 8, vC.n0_2.a, remoteControl)
          seen = seen or 0x100
        }
        9 -> {
          alerts = compositeDecoder.m(descriptor, 9, childSerializers[9] as rC.a_2<List<*>>, alerts)
          seen = seen or 0x200
        }
        10 -> {
          fridge = compositeDecoder.m(descriptor, 10, CavityDetailsSerializer, fridge)
          seen = seen or 0x400
        }
        11 -> {
          freezer = compositeDecoder.m(descriptor, 11, CavityDetailsSerializer, freezer)
          seen = seen or 0x800
        }
        12 -> {
          extraCavity = compositeDecoder.m(descriptor, 12, CavityDetailsSerializer, extraCavity)
          seen = seen or 0x1000
        }
        13 -> {
          convertibleState = compositeDecoder.m(descriptor, 13, vC.n0_2.a, convertibleState)
          seen = seen or 0x2000
        }
        14 -> {
          iceMaker = compositeDecoder.m(descriptor, 14, IceMakerSerializer, iceMaker)
          seen = seen or 0x4000
        }
        15 -> {
          uiLockMode = compositeDecoder.m(descriptor, 15, vC.g.a, uiLockMode)
          seen = seen or 0x8000
        }
        16 -> {
          ui2LockMode = compositeDecoder.m(descriptor, 16, vC.g.a, ui2LockMode)
          seen = seen or 0x10000
        }
        17 -> {
          vacationHolidayMode = compositeDecoder.m(descriptor, 17, vC.n0_2.a, vacationHolidayMode)
          seen = seen or 0x20000
        }
        18 -> {
          reminderTime = compositeDecoder.m(descriptor, 18, childSerializers[18] as rC.a_2<Int>, reminderTime)
          seen = seen or 0x40000
        }
        19 -> {
          energySavingMode = compositeDecoder.m(descriptor, 19, vC.n0_2.a, energySavingMode)
          seen = seen or 0x80000
        }
        20 -> {
          restMode = compositeDecoder.m(descriptor, 20, vC.n0_2.a, restMode)
          seen = seen or 0x100000
        }
        21 -> {
          keySoundTone = compositeDecoder.m(descriptor, 21, vC.n0_2.a, keySoundTone)
          seen = seen or 0x200000
        }
        22 -> {
          sabbathMode = compositeDecoder.m(descriptor, 22, vC.n0_2.a, sabbathMode)
          seen = seen or 0x400000
        }
        23 -> {
          applianceFactoryReset = compositeDecoder.m(descriptor, 23, vC.n0_2.a, applianceFactoryReset)
          seen = seen or 0x800000
        }
        24 -> {
          accentLight = compositeDecoder.m(descriptor, 24, vC.n0_2.a, accentLight)
          seen = seen or 0x1000000
        }
        25 -> {
          digitalDrinksChill = compositeDecoder.m(descriptor, 25, vC.n0_2.a, digitalDrinksChill)
          seen = seen or 0x2000000
        }
        26 -> {
          airFilterLifeTime = compositeDecoder.m(descriptor, 26, childSerializers[26] as rC.a_2<Int>, airFilterLifeTime)
          seen = seen or 0x4000000
        }
        27 -> {
          airFilterState = compositeDecoder.m(descriptor, 27, vC.n0_2.a, airFilterState)
          seen = seen or 0x8000000
        }
        28 -> {
          waterFilterLifeTime = compositeDecoder.m(descriptor, 28, childSerializers[28] as rC.a_2<Int>, waterFilterLifeTime)
          seen = seen or 0x10000000
        }
        29 -> {
          waterFilterState = compositeDecoder.m(descriptor, 29, vC.n0_2.a, waterFilterState)
          seen = seen or 0x20000000
        }
        30 -> {
          waterFilterType = compositeDecoder.m(descriptor, 30, vC.n0_2.a, waterFilterType)
          seen = seen or 0x40000000
        }
        else -> throw rC.k_2(index)
      }
    }

    // Ends the composite read that decoder.d() opened. This runs only after the loop sees -1; a
    // throw from a case skips it.
    compositeDecoder.b(descriptor)
    // seen is passed first so PropertiesList gets the per-field presence bits along with the 31
    // values, in element order.
    return PropertiesList(
      seen,
      calneTec,
      connectivityState,
      networkInterface,
      applianceState,
      dataModelVersion,
      appliancePnc,
      applianceElc,
      serialNumber,
      remoteControl,
      alerts,
      fridge,
      freezer,
      extraCavity,
      convertibleState,
      iceMaker,
      uiLockMode,
      ui2LockMode,
      vacationHolidayMode,
      reminderTime,
      energySavingMode,
      restMode,
      keySoundTone,
      sabbathMode,
      applianceFactoryReset,
      accentLight,
      digitalDrinksChill,
      airFilterLifeTime,
      airFilterState,
      waterFilterLifeTime,
      waterFilterState,
      waterFilterType
    )
  }

  /**
   * Writes each element only when E(descriptor) is true or the value is non-null. When E is false,
   * null properties are left out of the output completely, so the output itself carries no null
   * for them. Decoding that output leaves the field null with its seen bit clear.
   */
  override fun b(encoder: uC.d_2, value: PropertiesList) {
    val descriptor = FridgeEntityPropertiesSerializer.descriptor
    val compositeEncoder = encoder.d(descriptor)
    val childSerializers = PropertiesList.childSerializers

    // Every block below repeats this same test with its own index. The index passed to C() must
    // match the element position used in e().
    if (compositeEncoder.E(descriptor) || value.calneTec != null) {
      compositeEncoder.C(descriptor, 0, TwinCalneTecSerializer, value.calneTec)
    }
    if (compositeEncoder.E(descriptor) || value.connectivityState != null) {
      compositeEncoder.C(descriptor, 1, vC.n0_2.a, value.connectivityState)
    }
    if (compositeEncoder.E(descriptor) || value.networkInterface != null) {
      compositeEncoder.C(descriptor, 2, NetworkInterfaceSerializer, value.networkInterface)
    }
    if (compositeEncoder.E(descriptor) || value.applianceState != null) {
      compositeEncoder.C(descriptor, 3, vC.n0_2.a, value.applianceState)
    }
    if (compositeEncoder.E(descriptor) || value.dataModelVersion != null) {
      compositeEncoder.C(descriptor, 4, vC.n0_2.a, value.dataModelVersion)
    }
    if (compositeEncoder.E(descriptor) || value.appliancePnc != null) {
      compositeEncoder.C(descriptor, 5, vC.n0_2.a, value.appliancePnc)
    }
    if (compositeEncoder.E(descriptor) || value.applianceElc != null) {
      compositeEncoder.C(descriptor, 6, vC.n0_2.a, value.applianceElc)
    }
    if (compositeEncoder.E(descriptor) || value.serialNumber != null) {
      compositeEncoder.C(descriptor, 7, vC.n0_2.a, value.serialNumber)
    }
    if (compositeEncoder.E(descriptor) || value.remoteControl != null) {
      compositeEncoder.C(descriptor, 8, vC.n0_2.a, value.remoteControl)
    }
    if (compositeEncoder.E(descriptor) || value.alerts != null) {
      compositeEncoder.C(descriptor, 9, childSerializers[9] as rC.a_2<List<*>>, value.alerts)
    }
    if (compositeEncoder.E(descriptor) || value.fridge != null) {
      compositeEncoder.C(descriptor, 10, CavityDetailsSerializer, value.fridge)
    }
    if (compositeEncoder.E(descriptor) || value.freezer != null) {
      compositeEncoder.C(descriptor, 11, CavityDetailsSerializer, value.freezer)
    }
    if (compositeEncoder.E(descriptor) || value.extraCavity != null) {
      compositeEncoder.C(descriptor, 12, CavityDetailsSerializer, value.extraCavity)
    }
    if (compositeEncoder.E(descriptor) || value.convertibleState != null) {
      compositeEncoder.C(descriptor, 13, vC.n0_2.a, value.convertibleState)
    }
    if (compositeEncoder.E(descriptor) || value.iceMaker != null) {
      compositeEncoder.C(descriptor, 14, IceMakerSerializer, value.iceMaker)
    }
    if (compositeEncoder.E(descriptor) || value.uiLockMode != null) {
      compositeEncoder.C(descriptor, 15, vC.g.a, value.uiLockMode)
    }
    if (compositeEncoder.E(descriptor) || value.ui2LockMode != null) {
      compositeEncoder.C(descriptor, 16, vC.g.a, value.ui2LockMode)
    }
    if (compositeEncoder.E(descriptor) || value.vacationHolidayMode != null) {
      compositeEncoder.C(descriptor, 17, vC.n0_2.a, value.vacationHolidayMode)
    }
    if (compositeEncoder.E(descriptor) || value.reminderTime != null) {
      compositeEncoder.C(descriptor, 18, childSerializers[18] as rC.a_2<Int>, value.reminderTime)
    }
    if (compositeEncoder.E(descriptor) || value.energySavingMode != null) {
      compositeEncoder.C(descriptor, 19, vC.n0_2.a, value.energySavingMode)
    }
    if (compositeEncoder.E(descriptor) || value.restMode != null) {
      compositeEncoder.C(descriptor, 20, vC.n0_2.a, value.restMode)
    }
    if (compositeEncoder.E(descriptor) || value.keySoundTone != null) {
      compositeEncoder.C(descriptor, 21, vC.n0_2.a, value.keySoundTone)
    }
    if (compositeEncoder.E(descriptor) || value.sabbathMode != null) {
      compositeEncoder.C(descriptor, 22, vC.n0_2.a, value.sabbathMode)
    }
    if (compositeEncoder.E(descriptor) || value.applianceFactoryReset != null) {
      compositeEncoder.C(descriptor, 23, vC.n0_2.a, value.applianceFactoryReset)
    }
    if (compositeEncoder.E(descriptor) || value.accentLight != null) {
      compositeEncoder.C(descriptor, 24, vC.n0_2.a, value.accentLight)
    }
    if (compositeEncoder.E(descriptor) || value.digitalDrinksChill != null) {
      compositeEncoder.C(descriptor, 25, vC.n0_2.a, value.digitalDrinksChill)
    }
    if (compositeEncoder.E(descriptor) || value.airFilterLifeTime != null) {
      compositeEncoder.C(descriptor, 26, childSerializers[26] as rC.a_2<Int>, value.airFilterLifeTime)
    }
    if (compositeEncoder.E(descriptor) || value.airFilterState != null) {
      compositeEncoder.C(descriptor, 27, vC.n0_2.a, value.airFilterState)
    }
    if (compositeEncoder.E(descriptor) || value.waterFilterLifeTime != null) {
      compositeEncoder.C(descriptor, 28, childSerializers[28] as rC.a_2<Int>, value.waterFilterLifeTime)
    }
    if (compositeEncoder.E(descriptor) || value.waterFilterState != null) {
      compositeEncoder.C(descriptor, 29, vC.n0_2.a, value.waterFilterState)
    }
    if (compositeEncoder.E(descriptor) || value.waterFilterType != null) {
      compositeEncoder.C(descriptor, 30, vC.n0_2.a, value.waterFilterType)
    }
    // Ends the composite write that encoder.d() opened. It must come after all 31 conditional
    // writes.
    compositeEncoder.b(descriptor)
  }
}
