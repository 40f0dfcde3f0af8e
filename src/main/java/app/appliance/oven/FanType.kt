package app.appliance.oven

/** The fan type of an oven function; the entries its callers name. */
enum class FanType {
    TRUE_FAN,
}

/** The fan type of an assisted program: a true fan program is [FanType.TRUE_FAN]; null for the others. */
fun appliance.oven.FanFunction.type(): FanType? =
    if (cookingMode() == appliance.oven.CookingMode2.TRUE_FAN) FanType.TRUE_FAN else null
