package app.flow7

import app.connectivity2.DeviceInfoProvider

/** Builds the device-info provider that ResultTypeRetryCollector reads lazily. */
class LazyFactory : () -> DeviceInfoProvider {
    override fun invoke(): DeviceInfoProvider = DeviceInfoProvider()
}
