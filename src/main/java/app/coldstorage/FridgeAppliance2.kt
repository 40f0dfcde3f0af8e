package app.coldstorage

/**
 * The list state of a paged selection screen (the shape the merged state lambdas
 * of app.appliance2.EvlaTor kinds 5 and 6 copy): its loaded lists, the page and the selected row
 * (-1: none), and whether it loads.
 */
data class FridgeAppliance2(
    val cooklistDto: List<Any?> = emptyList(),
    val managedExtendedCustomers: List<Any?> = emptyList(),
    val customersPage: Int = 0,
    val selectedIndex: Int = -1,
    val isLoading: Boolean = false,
)
