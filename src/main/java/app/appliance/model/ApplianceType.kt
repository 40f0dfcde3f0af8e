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
    /** Aspen A5 and A7 (the WELL_A series): the model codes FilterErrorFactory reads as A5 / A7. */
    WellbeingA5("A5"),
    WellbeingA7("A7"),
    /** Himalaya (the PURE_A series), also called PureA9. */
    WellbeingA9("PUREA9"),
    WellbeingMuju("MUJU"),
    WellbeingVerbier("VERBIER"),
    WellbeingFuji("FUJI"),
    WellbeingPureI9("PUREI9"),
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
    Unsupported(""),
    /** Air purifier families whose meatball menu offers their filters; the code is the entry's name (placeholder). */
    PurifierMultiLayer("PurifierMultiLayer"),
    PurifierMultiLayerCompact("PurifierMultiLayerCompact"),
    PurifierOdor("PurifierOdor"),
    PurifierOdorCompact("PurifierOdorCompact"),
    PurifierHumidity("PurifierHumidity");

    fun isWasher(): Boolean = this == WashingMachine || this == WasherDryer

    /** Whether the appliance is a laundry (care) appliance: a washer or a dryer. */
    fun isCare(): Boolean = isWasher() || isDryer()

    /**
     * Whether an appliance's screen is reached by going back to the care home already on the back stack
     * (app.navigation10.NavigationDestinationHandler). No type's is: a care appliance's screen opens
     * through its route (app.ui11.buildExpandedRoute, the care graph "braviLinScreenView").
     */
    val isCareHome: Boolean get() = false

    fun isDryer(): Boolean = this == TumbleDryer

    fun isDishwasher(): Boolean = this == Dishwasher

    fun isOven(): Boolean = this == Oven || this == DualOven

    fun isFridge(): Boolean = this == Fridge

    fun isHob(): Boolean = this == Hob

    fun isHimalayaPurifier(): Boolean = this == WellbeingA9

    fun isAspenPurifier(): Boolean = isWellbeingA5A7()

    fun isWellbeingA5A7(): Boolean = this == WellbeingA5 || this == WellbeingA7

    fun isVerbierPurifier(): Boolean = this == WellbeingVerbier

    fun isAirPurifier(): Boolean =
        this in listOf(WellbeingA5, WellbeingA7, WellbeingA9, WellbeingMuju, WellbeingVerbier, WellbeingFuji)

    fun isRobotVacuum(): Boolean =
        this in listOf(WellbeingPureI9, WellbeingCybele, WellbeingGordias, WellbeingMidas)

    /**
     * The family the app names this type by ([ApplianceName]), paired by name; null for the types
     * that no family name matches.
     */
    fun fullApplianceType(): ApplianceName? = when {
        this == WashingMachine -> ApplianceName.WASHING_MACHINE
        this == WasherDryer -> ApplianceName.WASHER_DRYER
        this == TumbleDryer -> ApplianceName.TUMBLE_DRYER
        this == Dishwasher -> ApplianceName.DISHWASHER
        this == Oven -> ApplianceName.OVEN
        this == DualOven -> ApplianceName.DUAL_OVEN
        this == Hob -> ApplianceName.HOBS
        this == Hood -> ApplianceName.HOOD
        this == Fridge -> ApplianceName.FRIDGE
        this == WellbeingDehumidifier -> ApplianceName.DEHUMIDIFIER
        this == WellbeingLegacyAC || this == WellbeingCombiAc -> ApplianceName.AIR_CONDITIONER
        isAirPurifier() || name.startsWith("Purifier") -> ApplianceName.AIR_PURIFIER
        isRobotVacuum() -> ApplianceName.ROBOT
        else -> null
    }

    /** Robot vacuums that also mop. */
    fun isMopAppliance(): Boolean = this == WellbeingGordias || this == WellbeingMidas

    /** The type's code, as the cloud sends it. */
    fun id(): String = code

    /** What analytics names the type by: the entry's name (placeholder). */
    val info: Info get() = Info(name)

    /** The type's analytics descriptor; [name] goes after the screen prefix of an event. */
    class Info(val name: String)

    companion object {
        /** The Himalaya purifier under its other name; the same constant as [WellbeingA9]. */
        @JvmField
        val PureA9: ApplianceType = WellbeingA9

        // The same constants under the other names that callers give them (upper-case names and
        // the cloud's codes).
        @JvmField val WASHING_MACHINE: ApplianceType = WashingMachine
        @JvmField val WM: ApplianceType = WashingMachine
        @JvmField val WASHER_DRYER: ApplianceType = WasherDryer
        @JvmField val WD: ApplianceType = WasherDryer
        @JvmField val TUMBLE_DRYER: ApplianceType = TumbleDryer
        @JvmField val TD: ApplianceType = TumbleDryer
        @JvmField val DISH_WASHER: ApplianceType = Dishwasher
        @JvmField val OVEN: ApplianceType = Oven
        @JvmField val DUAL_OVEN: ApplianceType = DualOven
        @JvmField val GORDIAS: ApplianceType = WellbeingGordias
        @JvmField val MIDAS: ApplianceType = WellbeingMidas

        /** Case-insensitive on the code; null or an unknown code gives Unsupported. */
        fun resolve(code: String?): ApplianceType {
            val wanted = code?.trim()?.uppercase(Locale.ROOT)
            if (wanted.isNullOrEmpty()) return Unsupported
            return entries.firstOrNull { it.code.uppercase(Locale.ROOT) == wanted } ?: Unsupported
        }

        fun fromValue(code: String?): ApplianceType = resolve(code)

        /** Same as [resolve], under the other names callers give it. */
        fun parse(code: String?): ApplianceType = resolve(code)

        fun fromCode(code: String?): ApplianceType = resolve(code)

        fun fromString(code: String?): ApplianceType = resolve(code)

        fun from(code: String?): ApplianceType = resolve(code)

        /** Every appliance type, in declaration order. */
        fun all(): List<ApplianceType> = entries
    }
}
