package content

/** Orders pairs by their first part, a title: alphabetically, ignoring case. */
class PairComparator : Comparator<Pair<String, *>> {
    override fun compare(a: Pair<String, *>, b: Pair<String, *>): Int = a.first.compareTo(b.first, ignoreCase = true)
}
