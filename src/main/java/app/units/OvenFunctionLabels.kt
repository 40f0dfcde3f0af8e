/*
 * Remaps a few oven-function text keys for the variant chosen by kind2; every other key and
 * variant falls through to ApplianceAdapter's conversion.
 */
package app.units

import app.api.Keys
import app.api.TextKey
import app.cooking.status.ApplianceAdapter

class OvenFunctionLabels(private val kind2: Int) : ApplianceAdapter(8) {

    override fun toUnit(p: TextKey) = when (kind2) {
        // For variant 0, the low-steam title maps to itself instead of going through the parent's
        // mapping.
        0 -> if (p == Keys.keyOf("Oven_Function_LowSteam_Title"))
            Keys.keyOf("Oven_Function_LowSteam_Title") else super.toUnit(p)
        else -> super.toUnit(p)
    }

    override fun fromUnit(p: TextKey) = when (kind2) {
        // Variant 1 swaps the true-fan description for its single-level version.
        1 -> if (p == Keys.keyOf("Oven_Function_TrueFan_Desc"))
            Keys.keyOf("Oven_Function_TrueFanSingleLevel_Desc") else super.fromUnit(p)
        else -> super.fromUnit(p)
    }
}
