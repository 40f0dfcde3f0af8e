package app.api

import app.adapter2.GigyaAccountManager

/**
 * Factory for creating text keys from their string identifiers.
 */
object Keys {
    /**
     * Creates a [TextKey] with the given key identifier.
     *
     * @param key The string identifier of the text resource.
     * @return A [TextKey] instance encapsulating the key.
     */
    @JvmStatic
    fun textKey(key: String): TextKey = TextKey(GigyaAccountManager(key))

    /**
     * Creates a [TextKey] with the given key identifier.
     *
     * @param key The string identifier of the text resource.
     * @return A [TextKey] instance encapsulating the key.
     */
    @JvmStatic
    fun keyOf(key: String): TextKey = TextKey(GigyaAccountManager(key))

    /**
     * Creates a [TemplateKey] for the plural resource of the given name.
     */
    @JvmStatic
    fun pluralKeyOf(key: String): TemplateKey = TemplateKey(GigyaAccountManager(key))

    @JvmStatic
    fun plural(key: String): TemplateKey = pluralKeyOf(key)

    @JvmStatic
    fun pluralKey(key: String): TemplateKey = pluralKeyOf(key)

    // Other names under which the code asks for a text key; each is keyOf.
    @JvmStatic
    fun of(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun text(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun forName(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun key(key: String): TextKey = keyOf(key)

    @JvmStatic
    operator fun get(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun stringKey(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun fromName(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun resource(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun named(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun byName(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun getTextKey(key: String): TextKey = keyOf(key)

    @JvmStatic
    fun translationKeyOf(key: String): TextKey = keyOf(key)

    val Remote_Ionizer: TextKey get() = keyOf("Remote_Ionizer")
    val Remote_Ionizer_Description: TextKey get() = keyOf("Remote_Ionizer_Description")
    val Remote_ChildLock: TextKey get() = keyOf("Remote_ChildLock")
    val Remote_ChildLock_Description: TextKey get() = keyOf("Remote_ChildLock_Description")
    val FendeTor_Title: TextKey get() = keyOf("FendeTor_Title")

    /** [keyOf] under the short name that hand-compiled screens call. */
    @JvmStatic
    fun b(key: String): TextKey = keyOf(key)
}
