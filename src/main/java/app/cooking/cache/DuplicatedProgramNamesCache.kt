/*
 * Serializable holder for a list of strings, kept under a fixed serial name.
 */
package app.cooking.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.taste.caching.oven.DuplicatedProgramNamesCache")
data class DuplicatedProgramNamesCache(
    val data: List<String>,
)
