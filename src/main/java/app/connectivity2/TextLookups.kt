package app.connectivity2

import app.api.Keys
import app.api.TextKey

// The names under which screens and view models read the text of a key without a resolver at
// hand. Each reads through ResourceStrings: the key's text with its {0}, {1} ... placeholders
// filled from args, an empty string for a null key. The String forms take the key's name; the
// extension forms read the key they are called on.

fun getString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun getString(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

@JvmName("getStringOfKey")
fun TextKey?.getString(vararg args: String): String = ResourceStrings.formatString(this, *args)

/** The text of the key of this name; an empty string for a null or empty name. */
@JvmName("getStringOfName")
fun String?.getString(): String =
    this?.takeIf { it.isNotEmpty() }?.let { ResourceStrings.formatString(Keys.keyOf(it)) }.orEmpty()

fun getString2(key: TextKey?): String = ResourceStrings.getString2(key)

@JvmName("getString2OfKey")
fun TextKey?.getString2(): String = ResourceStrings.getString2(this)

fun text(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun text(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

fun label(key: TextKey?): String = ResourceStrings.getString2(key)

fun label(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))

fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun resolve(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

fun localized(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun localized(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

@JvmName("localizedOfKey")
fun TextKey?.localized(vararg args: String): String = ResourceStrings.formatString(this, *args)

fun localize(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun localize(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

fun resolveLabel(key: TextKey?): String = ResourceStrings.getString2(key)

fun resolveLabel(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))

/** The text of the key named [key], read through [labelResolver]. */
fun resolveLabel(labelResolver: LabelResolver, key: String): String = labelResolver.getString(Keys.keyOf(key))

fun resolveString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun resolveString(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

@JvmName("resolveStringOfKey")
fun TextKey?.resolveString(vararg args: String): String = ResourceStrings.formatString(this, *args)

fun localizedText(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun localizedText(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)
