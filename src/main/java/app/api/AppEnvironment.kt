package app.api

import branding.TopBarConfig
import orders.OrdersAppConfig

/**
 * The build the app runs as: its [flavor] names the brand (the brand the top bars are set up for,
 * [TopBarConfig.currentBrand], unless another is given).
 */
open class AppEnvironment(val flavor: OrdersAppConfig = OrdersAppConfig(TopBarConfig.currentBrand))
