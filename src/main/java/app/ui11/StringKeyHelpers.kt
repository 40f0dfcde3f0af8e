package app.ui11

// String helpers for keys and labels, moved here from ScreenComposables.kt so that callers outside
// the screens (oven program fields, care program items, the hob manager) need not wait for it.

/**
 * Replacements run in the map's iteration order on the already-replaced text, so an earlier
 * replacement can create or remove a match for a later key.
 */
fun String.replaceMappedKeys(keysToReplaceVal: Map<String, String>): String {
    var value = this

    keysToReplaceVal.entries.forEach {
        if (value.contains(it.key)) {
            value = value.replace(it.key, it.value)
        }
    }
    return value
}

/**
 * For "FOO_BAR_BAZ" this gives "fooBarBaz"; the first word stays lower case.
 */
fun String.snakeToCamelCase(): String {
    val words = split("_").map { it.lowercase() }
    return words.first() + words.drop(1).joinToString("") { word -> word.replaceFirstChar { it.uppercase() } }
}
