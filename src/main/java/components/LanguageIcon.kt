package components

import app.listitem.ListItemPosition

/** Where the language at [index] of [languages] sits in its group (which corners it rounds). */
fun languageIcon(index: Int, languages: List<*>): ListItemPosition = when {
    languages.size <= 1 -> ListItemPosition.SINGLE
    index == 0 -> ListItemPosition.TOP
    index == languages.size - 1 -> ListItemPosition.BOTTOM
    else -> ListItemPosition.MIDDLE
}
