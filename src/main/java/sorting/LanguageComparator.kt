package sorting

import java.text.Collator

/** Orders (code, name) pairs of languages by their names, as the current locale sorts text. */
class LanguageComparator : Comparator<Pair<String, String>> {
    private val collator: Collator = Collator.getInstance()

    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int = collator.compare(a.second, b.second)
}
