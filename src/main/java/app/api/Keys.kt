package app.api

import app.adapter2.GigyaAccountManager

/**
 * Factory for creating text keys from their string identifiers.
 */
object Keys {
    /**
     * Creates a [TemplateKey] with the given key identifier.
     *
     * @param key The string identifier of the plural resource.
     * @return A [TemplateKey] instance encapsulating the key.
     */
    fun textKey(key: String): TemplateKey = TemplateKey(GigyaAccountManager(key))

    /**
     * Creates a [TextKey] with the given key identifier.
     *
     * @param key The string identifier of the text resource.
     * @return A [TextKey] instance encapsulating the key.
     */
    fun keyOf(key: String): TextKey = TextKey(GigyaAccountManager(key))
}
