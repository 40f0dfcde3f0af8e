package app.appliance.model

import java.util.Locale

/**
 * Kind of an appliance, as the cloud names it in the appliance data ("applianceType").
 */
enum class ApplianceType(val code: String) {
    WashingMachine("WM"),
    WasherDryer("WD"),
    TumbleDryer("TD"),
    Dishwasher("DW"),
    Oven("OV"),
    DualOven("DO"),
    Hob("HB"),
    Hood("HD"),
    Fridge("CR"),
    WellbeingDehumidifier("DH"),
    WellbeingA("WELLA"),
    PureA("PUREA9"),
    WellbeingMuju("MUJU"),
    WellbeingVerbier("VERBIER"),
    WellbeingFuji("FUJI"),
    WellbeingPureI("PUREI9"),
    WellbeingCybele("CYBELE"),
    WellbeingGordias("GORDIAS"),
    WellbeingMidas("MIDAS"),
    WellbeingAzul("AZUL"),
    WellbeingLegacyAC("AC"),
    WellbeingPanther("PANTHER"),
    WellbeingCombiAc("COMBIAC"),
    WellbeingTelica("TELICA"),
    WellbeingBogong("BOGONG"),
    Husky("HUSKY"),
    Eagle("EAGLE"),
    Battery("BATTERY"),
    HouseAndAwaySettings("HOUSEANDAWAY"),
    Unsupported("");

    fun isWasher(): Boolean = this == WashingMachine || this == WasherDryer

    fun isDryer(): Boolean = this == TumbleDryer

    fun isDishwasher(): Boolean = this == Dishwasher

    fun isOven(): Boolean = this == Oven || this == DualOven

    fun isFridge(): Boolean = this == Fridge

    fun isHimalayaPurifier(): Boolean = this == PureA

    fun isAspenPurifier(): Boolean = this == WellbeingA

    fun isVerbierPurifier(): Boolean = this == WellbeingVerbier

    fun isAirPurifier(): Boolean =
        this in listOf(WellbeingA, PureA, WellbeingMuju, WellbeingVerbier, WellbeingFuji)

    fun isRobotVacuum(): Boolean =
        this in listOf(WellbeingPureI, WellbeingCybele, WellbeingGordias, WellbeingMidas)

    /** Robot vacuums that also mop. */
    fun isMopAppliance(): Boolean = this == WellbeingGordias || this == WellbeingMidas

    /** The type's code, as the cloud sends it. */
    fun id(): String = code

    companion object {
        /** Case-insensitive on the code; null or an unknown code gives Unsupported. */
        fun resolve(code: String?): ApplianceType {
            val wanted = code?.trim()?.uppercase(Locale.ROOT)
            if (wanted.isNullOrEmpty()) return Unsupported
            return entries.firstOrNull { it.code == wanted } ?: Unsupported
        }

        fun fromValue(code: String?): ApplianceType = resolve(code)

        /** Every appliance type, in declaration order. */
        fun all(): List<ApplianceType> = entries
    }
}
