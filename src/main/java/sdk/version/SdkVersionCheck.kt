package sdk.version

import android.os.Build
import android.os.Build.VERSION_CODES
import java.util.Locale

/**
 * Helper class for SDK greater than or equal to (>=) checks.
 *
 * A pre-release SDK is recognised by its codename, which is compared in lexicographical order.
 */
internal object SdkVersionCheck {

    // Registers the known SDK versions
    init {
        SdkVersionRegistry.register(VERSION_CODES.R)
        SdkVersionRegistry.register(VERSION_CODES.S)
        SdkVersionRegistry.register(VERSION_CODES.TIRAMISU)
        // Registered alongside the named SDK levels, so the registry holds four entries in this
        // order.
        SdkVersionRegistry.register(1000000)
    }

    /**
     * Whether the device runs Android S or later, including pre-release builds.
     */
    fun isSdkAtLeastS(): Boolean {
        if (Build.VERSION.SDK_INT >= VERSION_CODES.S) {
            return true
        }
        val codename: String = Build.VERSION.CODENAME
        // Only pre-release builds reach here, where CODENAME is a letter rather than "REL".
        // Comparison is by string, so codename "T" passes ("T" >= "S") while "R" fails.
        return codename != "REL" && codename.uppercase(Locale.ROOT) >= "S".uppercase(Locale.ROOT)
    }

}
