package orders

import oneapp.border.Brand2

/** The orders screen's state: the [config] it opens the brand's shop with. */
class OrdersState(val config: OrdersConfig)

/** What the orders screen is set up with: the app's configuration. */
class OrdersConfig(val appConfig: OrdersAppConfig)

/** The part of the app configuration the orders screen reads: the [brand] the app runs as. */
class OrdersAppConfig(private val brand: Brand2) {
    fun brand(): Brand2 = brand
}
