package app.model2

import app.screens2.w6_2
import uC.c_2
import uC.d_2
import vC.C_2
import vC.J_2
import vC.a0_2
import vC.c0_2
import vC.n0_2

object UserSelectionsEntitySerializer : C_2<UserSelectionsEntity> {
    private val descriptor: tC.g =
        c0_2("com.ixretra.oneapp.common.routines.repo.entity.UserSelectionsEntity", this, 17).apply {
            k("executeCommand", true)
            k("mode", true)
            k("modeEcpValue", true)
            k("temperatureRepresentation", true)
            k("targetTemperatureC", true)
            k("targetTemperatureF", true)
            k("fanSpeedSetting", true)
            k("fanSpeedSettingEcpValue", true)
            k("operativeMode", true)
            k("operativeModeEcpValue", true)
            k("targetHumidity", true)
            k("displayLight", true)
            k("verticalSwing", true)
            k("cleanAirMode", true)
            // The names "Workmode", "Fanspeed" and "UILight" keep their capitals because the
            // element name must equal the key text exactly.
            k("Workmode", true)
            k("Fanspeed", true)
            k("UILight", true)
        }

    override fun a(): tC.g = descriptor

    /**
     * Slot order here must follow the names above: J_2 sits at 4, 5, 10, 13 and 15 for the Int
     * fields, and vC.g at 16 for the Boolean UILight.
     */
    override fun d(): Array<rC.a_2<*>> = arrayOf(
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(J_2),
            w6_2.h(J_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(J_2),
            w6_2.h(n0_2),
            w6_2.h(n0_2),
            w6_2.h(J_2),
            w6_2.h(n0_2),
            w6_2.h(J_2),
            w6_2.h(vC.g)
        )

    override fun c(): Array<rC.a_2<*>> = a0_2.b

    override fun b(encoder: d_2, value: UserSelectionsEntity) {
        val output = encoder.d(descriptor)
        output.run {
            // Each null field is omitted unless E(descriptor) requires all elements, so a decoded
            // copy of an encoded value has the same nulls.
            if (E(descriptor) || value.executeCommand != null)
                C(descriptor, 0, n0_2, value.executeCommand)
            if (E(descriptor) || value.mode != null)
                C(descriptor, 1, n0_2, value.mode)
            if (E(descriptor) || value.modeEcpValue != null)
                C(descriptor, 2, n0_2, value.modeEcpValue)
            if (E(descriptor) || value.temperatureRepresentation != null)
                C(descriptor, 3, n0_2, value.temperatureRepresentation)
            if (E(descriptor) || value.targetTemperatureC != null)
                C(descriptor, 4, J_2, value.targetTemperatureC)
            if (E(descriptor) || value.targetTemperatureF != null)
                C(descriptor, 5, J_2, value.targetTemperatureF)
            if (E(descriptor) || value.fanSpeedSetting != null)
                C(descriptor, 6, n0_2, value.fanSpeedSetting)
            if (E(descriptor) || value.fanSpeedSettingEcpValue != null)
                C(descriptor, 7, n0_2, value.fanSpeedSettingEcpValue)
            if (E(descriptor) || value.operativeMode != null)
                C(descriptor, 8, n0_2, value.operativeMode)
            if (E(descriptor) || value.operativeModeEcpValue != null)
                C(descriptor, 9, n0_2, value.operativeModeEcpValue)
            if (E(descriptor) || value.targetHumidity != null)
                C(descriptor, 10, J_2, value.targetHumidity)
            if (E(descriptor) || value.displayLight != null)
                C(descriptor, 11, n0_2, value.displayLight)
            if (E(descriptor) || value.verticalSwing != null)
                C(descriptor, 12, n0_2, value.verticalSwing)
            if (E(descriptor) || value.cleanAirMode != null)
                C(descriptor, 13, J_2, value.cleanAirMode)
            if (E(descriptor) || value.Workmode != null)
                C(descriptor, 14, n0_2, value.Workmode)
            if (E(descriptor) || value.Fanspeed != null)
                C(descriptor, 15, J_2, value.Fanspeed)
            if (E(descriptor) || value.UILight != null)
                // UILight is the only field written with vC.g, matching its Boolean type; passing
                // it any other serializer would not match the property.
                C(descriptor, 16, vC.g, value.UILight)
        }
        output.b(descriptor)
    }

    override fun e(decoder: c_2): UserSelectionsEntity {
        // With 17 fields the mask needs bits 0 to 16, up to 0x1FFFF = 131071, which still fits one
        // Int; it is filled but not checked, as every field may be missing.
        var bitMask0 = 0
        var executeCommand: String? = null
        var mode: String? = null
        var modeEcpValue: String? = null
        var temperatureRepresentation: String? = null
        var targetTemperatureC: Int? = null
        var targetTemperatureF: Int? = null
        var fanSpeedSetting: String? = null
        var fanSpeedSettingEcpValue: String? = null
        var operativeMode: String? = null
        var operativeModeEcpValue: String? = null
        var targetHumidity: Int? = null
        var displayLight: String? = null
        var verticalSwing: String? = null
        var cleanAirMode: Int? = null
        var Workmode: String? = null
        var Fanspeed: Int? = null
        var UILight: Boolean? = null
        val input = decoder.d(descriptor)
        loop@ while (true) {
            when (val index = input.q(descriptor)) {
                // -1 marks the end of the structure
                -1 -> break@loop
                0 -> {
                    executeCommand = input.m(descriptor, 0,
                        n0_2, executeCommand
                    )
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    mode = input.m(descriptor, 1,
                        n0_2, mode
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    modeEcpValue = input.m(descriptor, 2,
                        n0_2, modeEcpValue
                    )
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    temperatureRepresentation = input.m(descriptor, 3,
                        n0_2, temperatureRepresentation
                    )
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    targetTemperatureC = input.m(descriptor, 4,
                        J_2, targetTemperatureC
                    )
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    targetTemperatureF = input.m(descriptor, 5,
                        J_2, targetTemperatureF
                    )
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    fanSpeedSetting = input.m(descriptor, 6,
                        n0_2, fanSpeedSetting
                    )
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    fanSpeedSettingEcpValue = input.m(descriptor, 7,
                        n0_2, fanSpeedSettingEcpValue
                    )
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    operativeMode = input.m(descriptor, 8,
                        n0_2, operativeMode
                    )
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    operativeModeEcpValue = input.m(descriptor, 9,
                        n0_2, operativeModeEcpValue
                    )
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    targetHumidity = input.m(descriptor, 10,
                        J_2, targetHumidity
                    )
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                11 -> {
                    displayLight = input.m(descriptor, 11,
                        n0_2, displayLight
                    )
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                12 -> {
                    verticalSwing = input.m(descriptor, 12,
                        n0_2, verticalSwing
                    )
                    bitMask0 = bitMask0 or (1 shl 12)
                }
                13 -> {
                    cleanAirMode = input.m(descriptor, 13,
                        J_2, cleanAirMode
                    )
                    bitMask0 = bitMask0 or (1 shl 13)
                }
                14 -> {
                    Workmode = input.m(descriptor, 14,
                        n0_2, Workmode
                    )
                    bitMask0 = bitMask0 or (1 shl 14)
                }
                15 -> {
                    Fanspeed = input.m(descriptor, 15,
                        J_2, Fanspeed
                    )
                    bitMask0 = bitMask0 or (1 shl 15)
                }
                16 -> {
                    UILight = input.m(descriptor, 16,
                        vC.g, UILight
                    )
                    bitMask0 = bitMask0 or (1 shl 16)
                }
                else -> throw rC.k_2(index)
            }
        }
        // The structure is closed before the object is built, so a decoder error at the end
        // surfaces before a result is returned.
        input.b(descriptor)
        return UserSelectionsEntity(
            executeCommand = executeCommand,
            mode = mode,
            modeEcpValue = modeEcpValue,
            temperatureRepresentation = temperatureRepresentation,
            targetTemperatureC = targetTemperatureC,
            targetTemperatureF = targetTemperatureF,
            fanSpeedSetting = fanSpeedSetting,
            fanSpeedSettingEcpValue = fanSpeedSettingEcpValue,
            operativeMode = operativeMode,
            operativeModeEcpValue = operativeModeEcpValue,
            targetHumidity = targetHumidity,
            displayLight = displayLight,
            verticalSwing = verticalSwing,
            cleanAirMode = cleanAirMode,
            Workmode = Workmode,
            Fanspeed = Fanspeed,
            UILight = UILight
        )
    }
}
