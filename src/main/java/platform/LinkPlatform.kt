package platform

/** The app's cache (memory and persistent stores), under the name the account linker gives it. */
typealias Cache = app.connectivity2.CacheManager

/** Opens an address outside the app (the browser, or the app that handles it). */
fun interface WebNavigator {
    fun open(url: String)
}

/**
 * The app's OAuth client, as the account linker sends it with a token request. Its id is a
 * placeholder, "clientId".
 */
class AppConfig(val client: Client = Client("clientId")) {
    class Client(val clientId: String)
}

/** [WebNavigator] through the system: a VIEW intent of the address, in a task of its own. */
class IntentWebNavigator(private val context: android.content.Context) : WebNavigator {
    override fun open(url: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
