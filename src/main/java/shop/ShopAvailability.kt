package shop

/** Whether the shop can be offered to the user (the bottom bar's shop tab). */
interface ShopAvailability {
    fun isEnabled(): Boolean
}
