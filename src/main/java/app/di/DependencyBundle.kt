package app.di

/**
 * The dependencies that a store's action handlers (app.bluetooth.ScanTimerAction,
 * BluetoothStateSync) resolve when they first need them: the [repository], the [service] and the
 * [deviceInfo] that the handler casts to the type it uses.
 */
class DependencyBundle(
    val repository: Lazy<Any>,
    val service: Lazy<Any>,
    val deviceInfo: Lazy<Any>,
)
