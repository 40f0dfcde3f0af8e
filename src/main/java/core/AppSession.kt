package core

import orders.OrdersAppConfig

/** The running app's session: the configuration that says which brand it runs as ([brandProvider]). */
class AppSession(val brandProvider: OrdersAppConfig)
