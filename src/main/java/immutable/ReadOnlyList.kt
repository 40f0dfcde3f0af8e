package immutable

/** A list that cannot change (kotlinx.collections.immutable). */
typealias ReadOnlyList = kotlinx.collections.immutable.ImmutableList<Any?>
