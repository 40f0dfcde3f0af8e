/*
 * Maps a KeyedValue to the toString form of its key.
 */
package app.plugin

val KeyStringMapper: (KeyedValue) -> String = { it: KeyedValue -> it.key.toString() }
