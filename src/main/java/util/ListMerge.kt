package util

/** The entries of [this] list, then those of [other] that it does not hold already; null lists count as empty. */
fun List<Any>?.mergedWith(other: List<Any>?): List<Any> =
    orEmpty() + other.orEmpty().filterNot { orEmpty().contains(it) }
