/*
 * Stores a cache entry as the value's JSON text together with its metadata, which
 * CacheInfoSerializer encodes.
 */
package app.connectivity2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(value = "com.ixretra.ocp.core.service.SettingsStorageServiceImpl.Cache")
@Serializable
data class Cache(
  @SerialName(value = "cache")
  val cache: String,
  @Serializable(CacheInfoSerializer::class)
  val info: CacheInfo
)
