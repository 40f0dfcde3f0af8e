/*
 * Builds a read-only map that holds exactly one key and value.
 */
package util.mapping

/** Small maps. */
object MapFactory {
    fun <K, V> singleEntry(key: K, value: V): Map<K, V> = mapOf(key to value)
}
