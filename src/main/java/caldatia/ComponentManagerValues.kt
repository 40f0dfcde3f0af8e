package caldatia

import app.optimistic.ApplianceRepository
import componentvalue.OptionKey

/** The current value of the component [key] names in the appliance's component [manager] (its current value, else its default), or null. */
@Suppress("UNCHECKED_CAST")
fun findComponentValue(key: OptionKey, manager: ApplianceRepository): Any? =
    findComponentValueFallback(key, manager.getComponents() as Map<String, Any>)
