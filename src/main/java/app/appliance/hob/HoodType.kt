package app.appliance.hob

/**
 * What the hob's capabilities add to it: a linked hood (FAN), a fifth zone (ZONE) or neither.
 */
enum class HoodType {
    FAN,
    ZONE,
    NONE
}
