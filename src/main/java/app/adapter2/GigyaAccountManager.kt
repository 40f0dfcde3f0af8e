package app.adapter2

/**
 * The name of a text key, held by [app.api.TextKey] and [app.api.TemplateKey]. The text itself is
 * an Android string (or plurals) resource of the same name, looked up by [resourceName].
 */
data class GigyaAccountManager(val key: String) {

    /** The name of the resource that holds the key's text. */
    val resourceName: String get() = key

    override fun toString(): String = key
}
