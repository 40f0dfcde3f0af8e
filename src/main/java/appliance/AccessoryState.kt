package appliance

/** Whether an accessory (the pizza stone of a pizza oven) sits in an oven cavity. */
enum class AccessoryState {
    INSERTED,
    NOT_INSERTED,
}
