/*
 * Converts PropertiesList to and from any kotlinx.serialization format as a structure of 31
 * optional elements, each holding a nullable value. The init block fixes element names and indices
 * once, and childSerializers() lists one serializer per index. deserialize and serialize make the
 * same per-index choices: indices 9, 18, 26 and 28 come from PropertiesList.childSerializers, and
 * every other index uses a fixed serializer. deserialize reads elements in whatever order the
 * decoder yields them, records each index it reads in an Int bitmask, and passes that mask with
 * all 31 values to the PropertiesList constructor. serialize writes an element only when its value
 * is non-null or the encoder asks for defaults.
 */
package app.fridge

import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.UnknownFieldException
import app.screens2.CheckoutScreens2
import L7.TwinCalneTecSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY

/**
 * A stateless singleton whose only field is descriptor. That field is set once when the object is
 * first initialised, so every caller shares the same descriptor.
 */
object FridgeEntityPropertiesSerializer : GeneratedSerializer<PropertiesList> {
  override val descriptor: SerialDescriptor

  init {
    // The count 31 must equal the number of addElement calls. Each call takes the next index
    // starting from 0, which gives calneTec index 0 and waterFilterType index 30.
    val pluginDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeEntityV2.PropertiesList", this, 31)
    // Every element passes true for optional, so an input may omit any or all of them. An empty
    // structure decodes to a PropertiesList with all 31 values null and seen equal to 0.
    pluginDescriptor.addElement("calneTec", true)
    pluginDescriptor.addElement("connectivityState", true)
    pluginDescriptor.addElement("networkInterface", true)
    pluginDescriptor.addElement("applianceState", true)
    pluginDescriptor.addElement("dataModelVersion", true)
    pluginDescriptor.addElement("appliancePnc", true)
    pluginDescriptor.addElement("applianceElc", true)
    pluginDescriptor.addElement("serialNumber", true)
    pluginDescriptor.addElement("remoteControl", true)
    pluginDescriptor.addElement("alerts", true)
    pluginDescriptor.addElement("fridge", true)
    pluginDescriptor.addElement("freezer", true)
    pluginDescriptor.addElement("extraCavity", true)
    pluginDescriptor.addElement("convertibleState", true)
    pluginDescriptor.addElement("iceMaker", true)
    pluginDescriptor.addElement("uiLockMode", true)
    pluginDescriptor.addElement("ui2LockMode", true)
    pluginDescriptor.addElement("vacationHolidayMode", true)
    pluginDescriptor.addElement("reminderTime", true)
    pluginDescriptor.addElement("energySavingMode", true)
    pluginDescriptor.addElement("restMode", true)
    pluginDescriptor.addElement("keySoundTone", true)
    pluginDescriptor.addElement("sabbathMode", true)
    pluginDescriptor.addElement("applianceFactoryReset", true)
    pluginDescriptor.addElement("accentLight", true)
    pluginDescriptor.addElement("digitalDrinksChill", true)
    pluginDescriptor.addElement("airFilterLifeTime", true)
    pluginDescriptor.addElement("airFilterState", true)
    pluginDescriptor.addElement("waterFilterLifeTime", true)
    pluginDescriptor.addElement("waterFilterState", true)
    pluginDescriptor.addElement("waterFilterType", true)
    // descriptor is a val with no initializer, so this assignment in init is the only place it is
    // set.
    descriptor = pluginDescriptor
  }


  /**
   * Returns the shared EMPTY_SERIALIZER_ARRAY array for every call rather than building a per-instance one.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * The returned array follows element order, so slot n serializes element n. Most slots are fixed
   * serializers wrapped with CheckoutScreens2.makeNullable. Slots 9, 18, 26 and 28 take the entry
   * at the same index in PropertiesList.childSerializers, also wrapped.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = PropertiesList.childSerializers
    // Each local is reused across several slots. stringSerializer fills 19 slots,
    // cavityDetailsSerializer fills slots 10 to 12 for fridge, freezer and extraCavity, and
    // booleanSerializer fills slots 15 and 16 for the two lock modes.
    val stringSerializer = StringSerializer
    val cavityDetailsSerializer = CavityDetailsSerializer
    val booleanSerializer = BooleanSerializer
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
   * Opens the structure, then loops over the element indices the decoder reports and decodes each
   * one into its local variable. It closes the structure before building the result. endStructure
   * runs only after the loop sees -1, so an exception from an unknown index leaves it uncalled.
   */
  override fun deserialize(decoder: Decoder): PropertiesList {
    // This is the single descriptor instance that is passed to every beginStructure, decode and
    // endStructure call in this method.
    val descriptor = FridgeEntityPropertiesSerializer.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Fetched once here because indices 9, 18, 26 and 28 decode with these entries, each cast
    // unchecked to its element type. All other indices use fixed serializers directly.
    val childSerializers = PropertiesList.childSerializers

    // All 31 locals start as null, and each is changed only by its own when branch. An element
    // absent from the input therefore reaches the constructor as null.
    var calneTec: String? = null
    var connectivityState: String? = null
    var networkInterface: NetworkInterface? = null
    var applianceState: String? = null
    var dataModelVersion: String? = null
    var appliancePnc: String? = null
    var applianceElc: String? = null
    var serialNumber: String? = null
    var remoteControl: String? = null
    // alerts stays typed List<*>; its element type comes from the serializer found in
    // PropertiesList.childSerializers at runtime.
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
    // Indices may arrive in any order, and the same index may come twice. Each branch stands on
    // its own, so input order does not change the result, except that a repeated index is decoded
    // again with the earlier value passed in.
    var done = false
    while (!done) {
      // -1 from q() ends the loop. Any index outside 0 to 30 throws UnknownFieldException with that index, so
      // input whose index has no case is rejected rather than skipped.
      when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> done = true
        0 -> {
          // Each branch passes its current local as the previous value and ORs 1 shl index into
          // seen. Here index 0 sets 0x1.
          calneTec = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, calneTec)
          seen = seen or 0x1
        }
        1 -> {
          connectivityState = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, connectivityState)
          seen = seen or 0x2
        }
        2 -> {
          // NetworkInterfaceSerializer, IceMakerSerializer and CavityDetailsSerializer are fixed
          // serializers for nested structures. They match slots 2, 14 and 10 to 12 of
          // childSerializers().
          networkInterface = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, NetworkInterfaceSerializer, networkInterface)
          seen = seen or 0x4
        }
        3 -> {
          applianceState = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, applianceState)
          seen = seen or 0x8
        }
        4 -> {
          dataModelVersion = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, dataModelVersion)
          seen = seen or 0x10
        }
        5 -> {
          appliancePnc = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, appliancePnc)
          seen = seen or 0x20
        }
        6 -> {
          applianceElc = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, applianceElc)
          seen = seen or 0x40
        }
        7 -> {
          serialNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, serialNumber)
          seen = seen or 0x80
        }
        8 -> {
          remoteControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer, remoteControl)
          seen = seen or 0x100
        }
        9 -> {
          // The cast to KSerializer<List<*>> is unchecked at runtime, so it succeeds whatever
          // entry 9 holds.
          alerts = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<List<*>>, alerts)
          seen = seen or 0x200
        }
        10 -> {
          // fridge, freezer and extraCavity share CavityDetailsSerializer, and only the index
          // tells them apart. Swapping their indices would swap the cavities with no error.
          fridge = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, CavityDetailsSerializer, fridge)
          seen = seen or 0x400
        }
        11 -> {
          freezer = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, CavityDetailsSerializer, freezer)
          seen = seen or 0x800
        }
        12 -> {
          extraCavity = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, CavityDetailsSerializer, extraCavity)
          seen = seen or 0x1000
        }
        13 -> {
          convertibleState = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, convertibleState)
          seen = seen or 0x2000
        }
        14 -> {
          iceMaker = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, IceMakerSerializer, iceMaker)
          seen = seen or 0x4000
        }
        15 -> {
          // uiLockMode and ui2LockMode are the only Boolean elements, and both are read with
          // BooleanSerializer.
          uiLockMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, BooleanSerializer, uiLockMode)
          seen = seen or 0x8000
        }
        16 -> {
          ui2LockMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, ui2LockMode)
          seen = seen or 0x10000
        }
        17 -> {
          vacationHolidayMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, vacationHolidayMode)
          seen = seen or 0x20000
        }
        18 -> {
          // reminderTime, airFilterLifeTime at 26 and waterFilterLifeTime at 28 are the Int
          // elements. Each is read with its own PropertiesList.childSerializers entry rather than
          // a fixed Int serializer.
          reminderTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, childSerializers[18] as KSerializer<Int>, reminderTime)
          seen = seen or 0x40000
        }
        19 -> {
          energySavingMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, energySavingMode)
          seen = seen or 0x80000
        }
        20 -> {
          restMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, restMode)
          seen = seen or 0x100000
        }
        21 -> {
          keySoundTone = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, keySoundTone)
          seen = seen or 0x200000
        }
        22 -> {
          sabbathMode = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer, sabbathMode)
          seen = seen or 0x400000
        }
        23 -> {
          applianceFactoryReset = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, applianceFactoryReset)
          seen = seen or 0x800000
        }
        24 -> {
          accentLight = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer, accentLight)
          seen = seen or 0x1000000
        }
        25 -> {
          digitalDrinksChill = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, StringSerializer, digitalDrinksChill)
          seen = seen or 0x2000000
        }
        26 -> {
          airFilterLifeTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, childSerializers[26] as KSerializer<Int>, airFilterLifeTime)
          seen = seen or 0x4000000
        }
        27 -> {
          airFilterState = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, airFilterState)
          seen = seen or 0x8000000
        }
        28 -> {
          waterFilterLifeTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, childSerializers[28] as KSerializer<Int>, waterFilterLifeTime)
          seen = seen or 0x10000000
        }
        29 -> {
          waterFilterState = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, StringSerializer, waterFilterState)
          seen = seen or 0x20000000
        }
        30 -> {
          waterFilterType = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, StringSerializer, waterFilterType)
          // Element 30 sets 0x40000000, bit 30, which is the highest bit used. seen needs 31 bits
          // for 31 elements, so one more element would take the Int sign bit 0x80000000.
          seen = seen or 0x40000000
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // The structure is closed before the constructor call, so the decoder finishes it even if
    // building PropertiesList fails afterwards.
    compositeDecoder.endStructure(descriptor)
    // seen goes first, followed by the 31 values in descriptor index order. Example: input with
    // only serialNumber (7) and iceMaker (14) gives seen = 0x80 or 0x4000 = 0x4080, with the other
    // 29 values null.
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
   * Writes the elements in index order from 0 to 30, each under the same guard. For each index it
   * uses the same serializer that deserialize reads it with.
   */
  override fun serialize(encoder: Encoder, value: PropertiesList) {
    val descriptor = FridgeEntityPropertiesSerializer.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Needed only for indices 9, 18, 26 and 28, the same entries that deserialize casts.
    val childSerializers = PropertiesList.childSerializers

    // shouldEncodeElementDefault lets the encoder's configuration force null values to be written;
    // otherwise a null element is left out. Example: with a format that does not encode defaults
    // and only serialNumber set, just element 7 is written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.calneTec != null) {
      // When the guard passes for a null value, encodeNullableSerializableElement writes an
      // explicit null for that element.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TwinCalneTecSerializer, value.calneTec)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.connectivityState != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.connectivityState)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.networkInterface != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, NetworkInterfaceSerializer, value.networkInterface)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.applianceState != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.applianceState)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.dataModelVersion != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.dataModelVersion)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.appliancePnc != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.appliancePnc)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.applianceElc != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.applianceElc)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.serialNumber != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.serialNumber)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.remoteControl != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.remoteControl)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.alerts != null) {
      // This is the same unchecked cast as in deserialize, applied to the serializer that
      // childSerializers() also wraps for slot 9.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<List<*>>, value.alerts)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.fridge != null) {
      // Indices 10 to 12 write the three CavityDetails values with one shared serializer, and only
      // the index tells them apart in the output.
      compositeEncoder.encodeNullableSerializableElement(descriptor, 10, CavityDetailsSerializer, value.fridge)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.freezer != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 11, CavityDetailsSerializer, value.freezer)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.extraCavity != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 12, CavityDetailsSerializer, value.extraCavity)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.convertibleState != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.convertibleState)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.iceMaker != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 14, IceMakerSerializer, value.iceMaker)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.uiLockMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 15, BooleanSerializer, value.uiLockMode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.ui2LockMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 16, BooleanSerializer, value.ui2LockMode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.vacationHolidayMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.vacationHolidayMode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.reminderTime != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 18, childSerializers[18] as KSerializer<Int>, value.reminderTime)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.energySavingMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.energySavingMode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || value.restMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.restMode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || value.keySoundTone != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.keySoundTone)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || value.sabbathMode != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.sabbathMode)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || value.applianceFactoryReset != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.applianceFactoryReset)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || value.accentLight != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.accentLight)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || value.digitalDrinksChill != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.digitalDrinksChill)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || value.airFilterLifeTime != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 26, childSerializers[26] as KSerializer<Int>, value.airFilterLifeTime)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || value.airFilterState != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.airFilterState)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || value.waterFilterLifeTime != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 28, childSerializers[28] as KSerializer<Int>, value.waterFilterLifeTime)
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || value.waterFilterState != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.waterFilterState)
    }
    // This is the last element, so no index above 30 is ever written, matching the 31 elements
    // added in init.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || value.waterFilterType != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.waterFilterType)
    }
    // Runs after all 31 guarded writes. An exception thrown by any element serializer skips it.
    compositeEncoder.endStructure(descriptor)
  }
}
