package app.status

/**
 * The Android SDK level of the device the code runs on, read once through reflection; null when
 * it does not run on Android (no android.os.Build class), so callers can take the plain path.
 */
object ScanStatus {
    val sdkInt: Int? = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
    } catch (e: Throwable) {
        null
    }
}
