package warrantyinfo

/** How far an appliance's warranty covers it: fully, no longer, in part, or not registered. */
enum class WarrantyStatus {
    Full,
    Expired,
    Limited,
    Unregistered,
}
