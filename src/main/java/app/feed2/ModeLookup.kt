/*
 * Maps a nullable API string to the ApplianceDisconnect entry whose apiValue equals its normalized
 * form, or NotSet.
 */
package app.feed2

import caldatia.normalize

@JvmName("fromValue")
fun fromValue(value: String?) = ApplianceDisconnect.values().firstOrNull { it.apiValue() == value?.normalize() } ?: ApplianceDisconnect.NotSet
