package dishwasher

import app.appliance.model.Appliance

/**
 * A dishwasher as its settings menu reads it (the members welvemex's callers use): its water
 * hardness, its display brightness and the codes of its model.
 */
abstract class Dishwasher : Appliance() {
    abstract fun waterHardness(): WaterHardness
    abstract fun displayBrightness(): DisplayBrightness

    /** The product and variant codes of the model, from its product info; null while that is unknown. */
    fun modelDetails(): DishwasherModelDetails? =
        calneTec?.let { DishwasherModelDetails(productCode = it.productCode, variantCode = it.variant) }
}

/** A dishwasher model's product code and variant code. */
data class DishwasherModelDetails(val productCode: String?, val variantCode: String?)

/**
 * The water hardness a dishwasher is set to, in the steps the washers use (app.elneto.WaterHardness);
 * UNKNOWN while the dishwasher has not reported it.
 */
enum class WaterHardness {
    STEP_0,
    STEP_1,
    STEP_2,
    STEP_3,
    STEP_4,
    STEP_5,
    STEP_6,
    STEP_7,
    STEP_8,
    STEP_9,
    STEP_10,
    UNKNOWN;

    /** The step number shown in the menu; empty for UNKNOWN. */
    fun displayValue(): String = if (this == UNKNOWN) "" else ordinal.toString()
}

/** The brightness of a dishwasher's display, in levels from 1; UNKNOWN while not reported. */
enum class DisplayBrightness {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    UNKNOWN;

    /** The level number; 0 for UNKNOWN. */
    fun level(): Int = if (this == UNKNOWN) 0 else ordinal + 1
}

/** A dishwasher model's variant: MWO, or any other variant. */
enum class ProductVariant {
    MWO,
    OTHER;

    companion object {
        /** The variant [code] names; any other code gives OTHER. */
        fun fromCode(code: String): ProductVariant = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: OTHER
    }
}
