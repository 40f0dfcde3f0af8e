package app.appliance.oven

/** The fan type of an oven function; the entries its callers name (CYCLE.md ruling 2). */
enum class FanType {
    TRUE_FAN,
}
