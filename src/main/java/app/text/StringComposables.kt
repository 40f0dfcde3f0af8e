package app.text

import app.api.Keys
import app.connectivity2.LabelResolver

/**
 * Reads the text of the key named `key` through the given label resolver, under the names that
 * Kotlin and Java callers use; `args` fill the key's {0}, {1} ... placeholders.
 */
object StringComposables {
    @JvmStatic
    fun getString(resolver: LabelResolver, key: String, vararg args: String): String =
        resolver.getFormattedString(Keys.keyOf(key), *args)

    @JvmStatic
    fun resolve(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun resolveString(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun getLabel(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun label(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun text(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun get(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun localize(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun localized(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun localizedString(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun translate(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    @JvmStatic
    fun stringFor(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)

    /** The same lookup under the short name that some compiled callers still give it. */
    @JvmStatic
    fun a(resolver: LabelResolver, key: String, vararg args: String): String = getString(resolver, key, *args)
}
