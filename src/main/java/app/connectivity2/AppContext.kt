package app.connectivity2

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale
import java.util.UUID

/**
 * What requests say about the app and its user: the app's id, name and version, the platform, the
 * installation id and the language and country of the phone's locale. It reads them from the app
 * context that Koin holds; `AppContext.x()` gives the same facts without an instance.
 */
class AppContext : KoinComponent, app.platform.PlatformSettings {
    private val context: Context get() = getKoin().get()

    /** The language of the phone's locale, such as "en". */
    val language: String get() = languageCode()

    fun languageCode(): String = Locale.getDefault().language

    /** The country of the phone's locale, such as "GB". */
    fun countryCode(): String = Locale.getDefault().country

    /** The language tag of the phone's locale, such as "en-GB". */
    fun getLocale(): String = locale()

    /** The same language tag, under the name that the user manual's fetch reads. */
    fun languageTag(): String = locale()

    fun name(): String = appName(context)

    fun platformName(): String = PLATFORM

    /** A random id made on the first request and kept for as long as the app stays installed. */
    fun installationId(): String {
        val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        prefs.getString(INSTALLATION_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(INSTALLATION_ID, id).apply()
        return id
    }

    /** Opens [url] in the app that handles web links. */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object : KoinComponent {
        private const val PLATFORM = "android"
        private const val PREFERENCES = "app_context"
        private const val INSTALLATION_ID = "installation_id"

        private val context: Context get() = getKoin().get()

        /** The AppContext that Koin holds. */
        fun get(): AppContext = getKoin().get()

        fun getLanguageCode(): String = Locale.getDefault().language

        fun languageCode(): String = getLanguageCode()

        fun currentLanguage(): String = getLanguageCode()

        fun getCountry(): String = Locale.getDefault().country

        fun country(): String = getCountry()

        /** The language tag of the phone's locale, such as "en-GB". */
        fun locale(): String = Locale.getDefault().toLanguageTag()

        fun currentLocale(): String = locale()

        fun getAppVersion(): String = appVersion(context)

        fun clientVersion(): String = getAppVersion()

        /** The app's id, its package name, which the cloud APIs take as the client id. */
        fun clientId(): String = context.packageName

        fun name(): String = appName(context)

        private fun appVersion(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        private fun appName(context: Context): String =
            context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
