package app.connectivity2

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Facts about the installed app that setup and analytics read: the [platform] it runs on and its
 * build number. It reads them from the app context that Koin holds.
 */
class AppInfo : KoinComponent {
    private val context: Context get() = get()

    /** The platform this build of the app runs on: always Android. */
    val platform: PlatformType
        get() = getCurrentPlatform()

    /** The build number (version code) of the installed app, such as "1234". */
    fun buildNumber(): String =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
}
