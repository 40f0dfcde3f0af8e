package appliance.oven

/**
 * The cooking method of an oven function, as a program list is filtered by it: steam cooking or
 * true fan (hot air) cooking.
 */
enum class CookingMode2 {
    STEAM,
    TRUE_FAN,
}
