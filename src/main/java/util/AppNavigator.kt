package util

/** Routes that name an appliance. */
object AppNavigator {
    /** [prefix], the appliance's [deviceId] and [separator], to append more to (a route "prefix/id/"). */
    @JvmStatic
    fun routeWithDeviceId2(prefix: String, deviceId: String, separator: String): StringBuilder =
        StringBuilder(prefix).append(deviceId).append(separator)
}
