package capabilities.dishwasher

import componentvalue.OptionKey

/** What a dishwasher can do: its components by key and the Iris cycles it offers. */
interface DishwasherCapabilities {
    fun components(): Map<OptionKey, Any?>

    fun irisCycles(): List<Any?>
}
