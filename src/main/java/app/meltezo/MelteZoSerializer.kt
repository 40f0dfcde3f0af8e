package app.meltezo

import app.screens2.w6_2
import vC.J_2
import vC.a0_2
import vC.c0_2
import vC.n0_2

object MelteZoSerializer : vC.C_2<MelteZo> {
    override fun c(): Array<rC.a_2<*>> = a0_2.b
    /**
     * The serial name and the count of 44 must match the number of k calls below and the size of
     * the array from d(). Indices come from the order of the calls.
     */
    private val descriptor: tC.g = c0_2(
        "com.ixretra.oneapp.common.tasks.repo.entity.MelteZo",
        MelteZoSerializer,
        44,
    ).apply {
        // The true flag marks each element optional, so any key may be absent in the input. Its
        // position here is its index in b() and e(), so do not reorder, insert in the middle or
        // remove.
        k("Workmode", true)
        k("Fanspeed", true)
        k("UILight", true)
        k("Humidification", true)
        k("HumidityTarget", true)
        k("Heating", true)
        k("TemperatureTarget", true)
        k("QuietFan", true)
        k("AQILight", true)
        k("UVState", true)
        k("uvWaterState", true)
        k("LouverSwing", true)
        k("PersistentMapId", true)
        // "Zones" at 13 and "zones" at 24 differ only in case. The same holds for "TargetHumidity"
        // at 38 and "targetHumidity" at 39, and for "DisplayLight" at 42 and "displayLight" at 35.
        // Each pair is kept as two separate keys.
        k("Zones", true)
        k("PMLeadingMode", true)
        k("Ionizer", true)
        k("applianceState", true)
        k("waterPumpRate", true)
        k("vacuumMode", true)
        k("cleaningCommand", true)
        k("taskId", true)
        k("mapId", true)
        k("cleaningMode", true)
        k("numberOfCleaningRepetitions", true)
        k("zones", true)
        k("cleaningSettings", true)
        k("mode", true)
        k("fanSpeedSetting", true)
        k("targetTemperatureC", true)
        k("sleepMode", true)
        k("verticalSwing", true)
        k("horizontalSwing", true)
        k("flapPositionAvoidUser", true)
        k("turboFunction", true)
        k("energySavingMode", true)
        k("displayLight", true)
        k("executeCommand", true)
        k("targetTemperatureF", true)
        // Index 38 carries a string while index 39 carries an Int. In the entity they map to
        // targetHumidityText and targetHumidity.
        k("TargetHumidity", true)
        k("targetHumidity", true)
        k("CleanAirMode", true)
        k("OperativeMode", true)
        k("DisplayLight", true)
        k("function", true)
    }

    override fun a(): tC.g = descriptor

    /**
     * Entry n is the element serializer for index n, wrapped so that it accepts null, and it must
     * use the same serializer as b() and e() at that index. Entries 13, 24 and 25 are taken from
     * MelteZo.kSerializers by the same index.
     */
    override fun d(): Array<rC.a_2<*>> {
        val kSerializers = MelteZo.kSerializers
        return arrayOf(
            w6_2.h(n0_2.a),
            w6_2.h(J_2.a),
            w6_2.h(vC.g.a),
            w6_2.h(vC.g.a),
            w6_2.h(J_2.a),
            w6_2.h(vC.g.a),
            w6_2.h(J_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(kSerializers[13]),
            w6_2.h(n0_2.a),
            w6_2.h(vC.g.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(J_2.a),
            w6_2.h(J_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(J_2.a),
            w6_2.h(kSerializers[24]),
            w6_2.h(kSerializers[25]),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(vC.B_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(vC.B_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(J_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
            w6_2.h(n0_2.a),
        )
    }

    /**
     * Fields are written in index order 0..43.
     */
    override fun b(encoder: uC.d_2, value: MelteZo) {
        val descriptor = MelteZoSerializer.descriptor
        val compositeEncoder = encoder.d(descriptor)
        // A null field is left out unless the encoder's E(descriptor) check asks for every element
        // to be written. In that case nulls are written too, so every index shows up in the
        // output.
        if (compositeEncoder.E(descriptor)
            || value.workmode != null
        ) compositeEncoder.C(
            descriptor, 0, n0_2.a, value.workmode
        )
        if (compositeEncoder.E(descriptor)
            || value.fanSpeed != null
        ) compositeEncoder.C(
            descriptor, 1, J_2.a, value.fanSpeed
        )
        if (compositeEncoder.E(descriptor)
            || value.uiLight != null
        ) compositeEncoder.C(
            descriptor, 2, vC.g.a, value.uiLight
        )
        if (compositeEncoder.E(descriptor)
            || value.humidification != null
        ) compositeEncoder.C(
            descriptor, 3, vC.g.a, value.humidification
        )
        if (compositeEncoder.E(descriptor)
            || value.humidityTarget != null
        ) compositeEncoder.C(
            descriptor, 4, J_2.a, value.humidityTarget
        )
        if (compositeEncoder.E(descriptor)
            || value.heating != null
        ) compositeEncoder.C(
            descriptor, 5, vC.g.a, value.heating
        )
        if (compositeEncoder.E(descriptor)
            || value.temperatureTarget != null
        ) compositeEncoder.C(
            descriptor, 6, J_2.a, value.temperatureTarget
        )
        if (compositeEncoder.E(descriptor)
            || value.quietFan != null
        ) compositeEncoder.C(
            descriptor, 7, n0_2.a, value.quietFan
        )
        if (compositeEncoder.E(descriptor)
            || value.aqiLight != null
        ) compositeEncoder.C(
            descriptor, 8, n0_2.a, value.aqiLight
        )
        if (compositeEncoder.E(descriptor)
            || value.uvState != null
        ) compositeEncoder.C(
            descriptor, 9, n0_2.a, value.uvState
        )
        if (compositeEncoder.E(descriptor)
            || value.uvWaterState != null
        ) compositeEncoder.C(
            descriptor, 10, n0_2.a, value.uvWaterState
        )
        if (compositeEncoder.E(descriptor)
            || value.louverSwing != null
        ) compositeEncoder.C(
            descriptor, 11, n0_2.a, value.louverSwing
        )
        if (compositeEncoder.E(descriptor)
            || value.persistentMapId != null
        ) compositeEncoder.C(
            descriptor, 12, n0_2.a, value.persistentMapId
        )
        if (compositeEncoder.E(descriptor)
            || value.zones != null
        ) compositeEncoder.C(
            descriptor, 13, MelteZo.kSerializers[13], value.zones
        )
        if (compositeEncoder.E(descriptor)
            || value.pmLeadingMode != null
        ) compositeEncoder.C(
            descriptor, 14, n0_2.a, value.pmLeadingMode
        )
        if (compositeEncoder.E(descriptor)
            || value.ionizer != null
        ) compositeEncoder.C(
            descriptor, 15, vC.g.a, value.ionizer
        )
        if (compositeEncoder.E(descriptor)
            || value.applianceState != null
        ) compositeEncoder.C(
            descriptor, 16, n0_2.a, value.applianceState
        )
        if (compositeEncoder.E(descriptor)
            || value.waterPumpRate != null
        ) compositeEncoder.C(
            descriptor, 17, n0_2.a, value.waterPumpRate
        )
        if (compositeEncoder.E(descriptor)
            || value.vacuumMode != null
        ) compositeEncoder.C(
            descriptor, 18, n0_2.a, value.vacuumMode
        )
        if (compositeEncoder.E(descriptor)
            || value.cleaningCommand != null
        ) compositeEncoder.C(
            descriptor, 19, n0_2.a, value.cleaningCommand
        )
        if (compositeEncoder.E(descriptor)
            || value.taskId != null
        ) compositeEncoder.C(
            descriptor, 20, J_2.a, value.taskId
        )
        if (compositeEncoder.E(descriptor)
            || value.mapId != null
        ) compositeEncoder.C(
            descriptor, 21, J_2.a, value.mapId
        )
        if (compositeEncoder.E(descriptor)
            || value.cleaningMode != null
        ) compositeEncoder.C(
            descriptor, 22, n0_2.a, value.cleaningMode
        )
        if (compositeEncoder.E(descriptor)
            || value.numberOfCleaningRepetitions != null
        ) compositeEncoder.C(
            descriptor, 23, J_2.a, value.numberOfCleaningRepetitions
        )
        if (compositeEncoder.E(descriptor)
            || value.zonesList != null
        ) compositeEncoder.C(
            descriptor, 24, MelteZo.kSerializers[24], value.zonesList
        )
        if (compositeEncoder.E(descriptor)
            || value.cleaningSettings != null
        ) compositeEncoder.C(
            descriptor, 25, MelteZo.kSerializers[25], value.cleaningSettings
        )
        if (compositeEncoder.E(descriptor)
            || value.mode != null
        ) compositeEncoder.C(
            descriptor, 26, n0_2.a, value.mode
        )
        if (compositeEncoder.E(descriptor)
            || value.fanSpeedSetting != null
        ) compositeEncoder.C(
            descriptor, 27, n0_2.a, value.fanSpeedSetting
        )
        // Celsius and Fahrenheit targets (28 and 37) are encoded separately with the same float
        // serializer. Neither is derived from the other here.
        if (compositeEncoder.E(descriptor)
            || value.targetTemperatureC != null
        ) compositeEncoder.C(
            descriptor, 28, vC.B_2.a, value.targetTemperatureC
        )
        if (compositeEncoder.E(descriptor)
            || value.sleepMode != null
        ) compositeEncoder.C(
            descriptor, 29, n0_2.a, value.sleepMode
        )
        if (compositeEncoder.E(descriptor)
            || value.verticalSwing != null
        ) compositeEncoder.C(
            descriptor, 30, n0_2.a, value.verticalSwing
        )
        if (compositeEncoder.E(descriptor)
            || value.horizontalSwing != null
        ) compositeEncoder.C(
            descriptor, 31, n0_2.a, value.horizontalSwing
        )
        if (compositeEncoder.E(descriptor)
            || value.flapPositionAvoidUser != null
        ) compositeEncoder.C(
            descriptor, 32, n0_2.a, value.flapPositionAvoidUser
        )
        if (compositeEncoder.E(descriptor)
            || value.turboFunction != null
        ) compositeEncoder.C(
            descriptor, 33, n0_2.a, value.turboFunction
        )
        if (compositeEncoder.E(descriptor)
            || value.energySavingMode != null
        ) compositeEncoder.C(
            descriptor, 34, n0_2.a, value.energySavingMode
        )
        if (compositeEncoder.E(descriptor)
            || value.displayLight != null
        ) compositeEncoder.C(
            descriptor, 35, n0_2.a, value.displayLight
        )
        if (compositeEncoder.E(descriptor)
            || value.executeCommand != null
        ) compositeEncoder.C(
            descriptor, 36, n0_2.a, value.executeCommand
        )
        if (compositeEncoder.E(descriptor)
            || value.targetTemperatureF != null
        ) compositeEncoder.C(
            descriptor, 37, vC.B_2.a, value.targetTemperatureF
        )
        if (compositeEncoder.E(descriptor)
            || value.targetHumidityText != null
        ) compositeEncoder.C(
            descriptor, 38, n0_2.a, value.targetHumidityText
        )
        if (compositeEncoder.E(descriptor)
            || value.targetHumidity != null
        ) compositeEncoder.C(
            descriptor, 39, J_2.a, value.targetHumidity
        )
        if (compositeEncoder.E(descriptor)
            || value.cleanAirMode != null
        ) compositeEncoder.C(
            descriptor, 40, n0_2.a, value.cleanAirMode
        )
        if (compositeEncoder.E(descriptor)
            || value.operativeMode != null
        ) compositeEncoder.C(
            descriptor, 41, n0_2.a, value.operativeMode
        )
        // displayLight2 is written under the key "DisplayLight" at index 42, while displayLight
        // uses "displayLight" at index 35.
        if (compositeEncoder.E(descriptor)
            || value.displayLight2 != null
        ) compositeEncoder.C(
            descriptor, 42, n0_2.a, value.displayLight2
        )
        if (compositeEncoder.E(descriptor)
            || value.function != null
        ) compositeEncoder.C(
            descriptor, 43, n0_2.a, value.function
        )
        // The composite must be closed only after all 44 optional writes have been made.
        compositeEncoder.b(descriptor)
    }

    /**
     * When a key is missing, its variable stays null and its mask bit stays clear. Empty input
     * gives an object with every field null and both masks set to 0.
     */
    override fun e(decoder: uC.c_2): MelteZo {
        val descriptor = MelteZoSerializer.descriptor
        val compositeDecoder = decoder.d(descriptor)
        val kSerializers = MelteZo.kSerializers
        // Bit masks of the elements read, indices 0-31 and 32-43
        var seenMask0 = 0
        var seenMask1 = 0
        var workmode: String? = null
        var fanSpeed: Int? = null
        var uiLight: Boolean? = null
        var humidification: Boolean? = null
        var humidityTarget: Int? = null
        var heating: Boolean? = null
        var temperatureTarget: Int? = null
        var quietFan: String? = null
        var aqiLight: String? = null
        var uvState: String? = null
        var uvWaterState: String? = null
        var louverSwing: String? = null
        var persistentMapId: String? = null
        var zones: List<*>? = null
        var pmLeadingMode: String? = null
        var ionizer: Boolean? = null
        var applianceState: String? = null
        var waterPumpRate: String? = null
        var vacuumMode: String? = null
        var cleaningCommand: String? = null
        var taskId: Int? = null
        var mapId: Int? = null
        var cleaningMode: String? = null
        var numberOfCleaningRepetitions: Int? = null
        var zonesList: List<*>? = null
        var cleaningSettings: List<*>? = null

        var mode: String? = null
        var fanSpeedSetting: String? = null
        var targetTemperatureC: Float? = null
        var sleepMode: String? = null
        var verticalSwing: String? = null
        var horizontalSwing: String? = null
        var flapPositionAvoidUser: String? = null
        var turboFunction: String? = null
        var energySavingMode: String? = null
        var displayLight: String? = null
        var executeCommand: String? = null
        var targetTemperatureF: Float? = null
        var targetHumidityText: String? = null
        var targetHumidity: Int? = null
        var cleanAirMode: String? = null
        var operativeMode: String? = null
        var displayLight2: String? = null
        var function: String? = null
        var running = true
        while (running) {
            // Keys can arrive in any order. -1 ends the object, and any other index outside 0..43
            // throws rather than being skipped.
            when (val index = compositeDecoder.q(descriptor)) {
                0 -> {
                    // Each element index n sets bit n of its mask, so index 0 sets 1, index 4 sets
                    // 16 and index 20 sets 1048576. The bit records that the key was present in
                    // the input, even when its value was null.
                    seenMask0 = seenMask0 or 1
                    // The value read so far is passed back in, so a repeated key is decoded with
                    // the earlier value as the previous value, and the last one read is what is
                    // kept.
                    workmode = compositeDecoder.m(
                        descriptor,
                        0,
                        n0_2.a,
                        workmode
                    )
                }

                1 -> {
                    seenMask0 = seenMask0 or 2
                    fanSpeed = compositeDecoder.m(
                        descriptor,
                        1,
                        J_2.a,
                        fanSpeed
                    )
                }

                2 -> {
                    seenMask0 = seenMask0 or 4
                    uiLight = compositeDecoder.m(
                        descriptor,
                        2,
                        vC.g.a,
                        uiLight
                    )
                }

                3 -> {
                    seenMask0 = seenMask0 or 8
                    humidification = compositeDecoder.m(
                        descriptor,
                        3,
                        vC.g.a,
                        humidification
                    )
                }

                4 -> {
                    seenMask0 = seenMask0 or 16
                    humidityTarget = compositeDecoder.m(
                        descriptor,
                        4,
                        J_2.a,
                        humidityTarget
                    )
                }

                5 -> {
                    seenMask0 = seenMask0 or 32
                    heating = compositeDecoder.m(
                        descriptor,
                        5,
                        vC.g.a,
                        heating
                    )
                }

                6 -> {
                    seenMask0 = seenMask0 or 64
                    temperatureTarget = compositeDecoder.m(
                        descriptor,
                        6,
                        J_2.a,
                        temperatureTarget
                    )
                }

                7 -> {
                    seenMask0 = seenMask0 or 128
                    quietFan = compositeDecoder.m(
                        descriptor,
                        7,
                        n0_2.a,
                        quietFan
                    )
                }

                8 -> {
                    seenMask0 = seenMask0 or 256
                    aqiLight = compositeDecoder.m(
                        descriptor,
                        8,
                        n0_2.a,
                        aqiLight
                    )
                }

                9 -> {
                    seenMask0 = seenMask0 or 512
                    uvState = compositeDecoder.m(
                        descriptor,
                        9,
                        n0_2.a,
                        uvState
                    )
                }

                10 -> {
                    seenMask0 = seenMask0 or 1024
                    uvWaterState = compositeDecoder.m(
                        descriptor,
                        10,
                        n0_2.a,
                        uvWaterState
                    )
                }

                11 -> {
                    seenMask0 = seenMask0 or 2048
                    louverSwing = compositeDecoder.m(
                        descriptor,
                        11,
                        n0_2.a,
                        louverSwing
                    )
                }

                12 -> {
                    seenMask0 = seenMask0 or 4096
                    persistentMapId = compositeDecoder.m(
                        descriptor,
                        12,
                        n0_2.a,
                        persistentMapId
                    )
                }

                13 -> {
                    seenMask0 = seenMask0 or 8192
                    // kSerializers holds the serializers for the list fields, and slot 13 matches
                    // element 13. The result comes back untyped, so it is cast back to a list.
                    zones = compositeDecoder.m(
                        descriptor,
                        13,
                        kSerializers[13],
                        zones
                    ) as List<*>?
                }

                14 -> {
                    seenMask0 = seenMask0 or 16384
                    pmLeadingMode = compositeDecoder.m(
                        descriptor,
                        14,
                        n0_2.a,
                        pmLeadingMode
                    )
                }

                15 -> {
                    seenMask0 = seenMask0 or 32768
                    ionizer = compositeDecoder.m(
                        descriptor,
                        15,
                        vC.g.a,
                        ionizer
                    )
                }

                16 -> {
                    seenMask0 = seenMask0 or 65536
                    applianceState = compositeDecoder.m(
                        descriptor,
                        16,
                        n0_2.a,
                        applianceState
                    )
                }

                17 -> {
                    seenMask0 = seenMask0 or 131072
                    waterPumpRate = compositeDecoder.m(
                        descriptor,
                        17,
                        n0_2.a,
                        waterPumpRate
                    )
                }

                18 -> {
                    seenMask0 = seenMask0 or 262144
                    vacuumMode = compositeDecoder.m(
                        descriptor,
                        18,
                        n0_2.a,
                        vacuumMode
                    )
                }

                19 -> {
                    seenMask0 = seenMask0 or 524288
                    cleaningCommand = compositeDecoder.m(
                        descriptor,
                        19,
                        n0_2.a,
                        cleaningCommand
                    )
                }

                20 -> {
                    seenMask0 = seenMask0 or 1048576
                    taskId = compositeDecoder.m(
                        descriptor,
                        20,
                        J_2.a,
                        taskId
                    )
                }

                21 -> {
                    seenMask0 = seenMask0 or 2097152
                    mapId = compositeDecoder.m(
                        descriptor,
                        21,
                        J_2.a,
                        mapId
                    )
                }

                22 -> {
                    seenMask0 = seenMask0 or 4194304
                    cleaningMode = compositeDecoder.m(
                        descriptor,
                        22,
                        n0_2.a,
                        cleaningMode
                    )
                }

                23 -> {
                    seenMask0 = seenMask0 or 8388608
                    numberOfCleaningRepetitions = compositeDecoder.m(
                        descriptor,
                        23,
                        J_2.a,
                        numberOfCleaningRepetitions
                    )
                }

                24 -> {
                    seenMask0 = seenMask0 or 16777216
                    // Element 24 ("zones", lower case) is separate from element 13 ("Zones"). Each
                    // has its own kSerializers slot and its own field.
                    zonesList = compositeDecoder.m(
                        descriptor,
                        24,
                        kSerializers[24],
                        zonesList
                    ) as List<*>?
                }

                25 -> {
                    seenMask0 = seenMask0 or 33554432
                    cleaningSettings = compositeDecoder.m(
                        descriptor,
                        25,
                        kSerializers[25],
                        cleaningSettings
                    ) as List<*>?
                }

                26 -> {
                    seenMask0 = seenMask0 or 67108864
                    mode = compositeDecoder.m(
                        descriptor,
                        26,
                        n0_2.a,
                        mode
                    )
                }

                27 -> {
                    seenMask0 = seenMask0 or 134217728
                    fanSpeedSetting = compositeDecoder.m(
                        descriptor,
                        27,
                        n0_2.a,
                        fanSpeedSetting
                    )
                }

                28 -> {
                    seenMask0 = seenMask0 or 268435456
                    targetTemperatureC = compositeDecoder.m(
                        descriptor,
                        28,
                        vC.B_2.a,
                        targetTemperatureC
                    )
                }

                29 -> {
                    seenMask0 = seenMask0 or 536870912
                    sleepMode = compositeDecoder.m(
                        descriptor,
                        29,
                        n0_2.a,
                        sleepMode
                    )
                }

                30 -> {
                    seenMask0 = seenMask0 or 1073741824
                    verticalSwing = compositeDecoder.m(
                        descriptor,
                        30,
                        n0_2.a,
                        verticalSwing
                    )
                }

                31 -> {
                    // Index 31 takes the sign bit, so seenMask0 goes negative once horizontalSwing
                    // is read; test it with a bitwise and, never by sign or a greater-than
                    // compare.
                    seenMask0 = seenMask0 or Int.MIN_VALUE
                    horizontalSwing = compositeDecoder.m(
                        descriptor,
                        31,
                        n0_2.a,
                        horizontalSwing
                    )
                }

                32 -> {
                    // Indices from 32 up go into seenMask1, starting again at bit 0: index 32 is
                    // bit 0 and index 43 is bit 11 (2048), so bit n of seenMask1 stands for index
                    // n + 32.
                    seenMask1 = seenMask1 or 1
                    flapPositionAvoidUser = compositeDecoder.m(
                        descriptor,
                        32,
                        n0_2.a,
                        flapPositionAvoidUser
                    )
                }

                33 -> {
                    seenMask1 = seenMask1 or 2
                    turboFunction = compositeDecoder.m(
                        descriptor,
                        33,
                        n0_2.a,
                        turboFunction
                    )
                }

                34 -> {
                    seenMask1 = seenMask1 or 4
                    energySavingMode = compositeDecoder.m(
                        descriptor,
                        34,
                        n0_2.a,
                        energySavingMode
                    )
                }

                35 -> {
                    seenMask1 = seenMask1 or 8
                    displayLight = compositeDecoder.m(
                        descriptor,
                        35,
                        n0_2.a,
                        displayLight
                    )
                }

                36 -> {
                    seenMask1 = seenMask1 or 16
                    executeCommand = compositeDecoder.m(
                        descriptor,
                        36,
                        n0_2.a,
                        executeCommand
                    )
                }

                37 -> {
                    seenMask1 = seenMask1 or 32
                    targetTemperatureF = compositeDecoder.m(
                        descriptor,
                        37,
                        vC.B_2.a,
                        targetTemperatureF
                    )
                }

                38 -> {
                    seenMask1 = seenMask1 or 64
                    targetHumidityText = compositeDecoder.m(
                        descriptor,
                        38,
                        n0_2.a,
                        targetHumidityText
                    )
                }

                39 -> {
                    seenMask1 = seenMask1 or 128
                    targetHumidity = compositeDecoder.m(
                        descriptor,
                        39,
                        J_2.a,
                        targetHumidity
                    )
                }

                40 -> {
                    seenMask1 = seenMask1 or 256
                    cleanAirMode = compositeDecoder.m(
                        descriptor,
                        40,
                        n0_2.a,
                        cleanAirMode
                    )
                }

                41 -> {
                    seenMask1 = seenMask1 or 512
                    operativeMode = compositeDecoder.m(
                        descriptor,
                        41,
                        n0_2.a,
                        operativeMode
                    )
                }

                42 -> {
                    seenMask1 = seenMask1 or 1024
                    displayLight2 = compositeDecoder.m(
                        descriptor,
                        42,
                        n0_2.a,
                        displayLight2
                    )
                }

                43 -> {
                    seenMask1 = seenMask1 or 2048
                    function = compositeDecoder.m(
                        descriptor,
                        43,
                        n0_2.a,
                        function
                    )
                }

                -1 -> running = false

                else -> throw rC.k_2(index)
            }
        }
        // The composite is closed only after the -1 end marker has been read.
        compositeDecoder.b(descriptor)
        return MelteZo(
            seenMask0,
            seenMask1,
            workmode,
            fanSpeed,
            uiLight,
            humidification,
            humidityTarget,
            heating,
            temperatureTarget,
            quietFan,
            aqiLight,
            uvState,
            uvWaterState,
            louverSwing,
            persistentMapId,
            zones,
            pmLeadingMode,
            ionizer,
            applianceState,
            waterPumpRate,
            vacuumMode,
            cleaningCommand,
            taskId,
            mapId,
            cleaningMode,
            numberOfCleaningRepetitions,
            zonesList,
            cleaningSettings,
            mode,
            fanSpeedSetting,
            targetTemperatureC,
            sleepMode,
            verticalSwing,
            horizontalSwing,
            flapPositionAvoidUser,
            turboFunction,
            energySavingMode,
            displayLight,
            executeCommand,
            targetTemperatureF,
            targetHumidityText,
            targetHumidity,
            cleanAirMode,
            operativeMode,
            displayLight2,
            function,
        )
    }


}
