package app.selection

import app.api.Keys
import app.api.TextKey

/**
 * One answer the dishwasher program assistant offers for a step ([SelectParameterOption]): how
 * full, what is in it, how dirty, what matters most. Its [value] is what the assistant's cloud call
 * sends for it, and [label] the key of its text; both are the answer's name as spelled here
 * (placeholders: no file gives the wire values or label keys).
 */
sealed class ApplianceRequest(val value: String) {
    /** The key of the text that names this answer. */
    fun label(): TextKey? = if (this == NoneOption) null else Keys.keyOf(value)
}

object FullOption : ApplianceRequest("FullOption")
object HalfOption : ApplianceRequest("HalfOption")
object BothBasketsOption : ApplianceRequest("BothBasketsOption")
object UpperBasketOption : ApplianceRequest("UpperBasketOption")
object DishesOption : ApplianceRequest("DishesOption")
object DelicatesOption : ApplianceRequest("DelicatesOption")
object CookwareOption : ApplianceRequest("CookwareOption")
object SlightlyDirtyOption : ApplianceRequest("SlightlyDirtyOption")
object NormalOption : ApplianceRequest("NormalOption")
object VeryDirtyOption : ApplianceRequest("VeryDirtyOption")
object EnergyOption : ApplianceRequest("EnergyOption")
object TimeOption : ApplianceRequest("TimeOption")
object HygieneOption : ApplianceRequest("HygieneOption")
object DryDishesOption : ApplianceRequest("DryDishesOption")
object ReducingNoiseOption : ApplianceRequest("ReducingNoiseOption")
object NoneOption : ApplianceRequest("NoneOption")
