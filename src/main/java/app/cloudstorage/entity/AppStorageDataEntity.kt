/*
 * Serializable holder for string, boolean and int maps plus a string list; each is nullable and
 * defaults to null.
 */
package app.cloudstorage.entity

import kotlinx.serialization.Serializable

@Serializable
data class AppStorageDataEntity(
    val keyValueStringPairs: Map<String, String>? = null,
    val keyValueBoolPairs: Map<String, Boolean>? = null,
    val keyValueIntPairs: Map<String, Int>? = null,
    val zalbeLioNew: List<String>? = null,
)
