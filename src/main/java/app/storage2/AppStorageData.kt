/*
 * Holds stored values in typed key maps plus an extra list, all defaulting to empty.
 */
package app.storage2

data class AppStorageData(
  val keyValueStringPairs: Map<String, String> = emptyMap(),
  val keyValueBoolPairs: Map<String, Boolean> = emptyMap(),
  val keyValueIntPairs: Map<String, Int> = emptyMap(),
  val zalbeLioNew: List<Any> = emptyList()
)
