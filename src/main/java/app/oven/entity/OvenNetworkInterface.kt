package app.oven.entity

/**
 * The network interface a single-cavity oven reports (serial name
 * `...OvenEntity.NetworkInterface`), read by [OvenNetworkInterfaceSerializer]: the same five
 * fields as [NetworkInterface].
 */
typealias OvenNetworkInterface = NetworkInterface
