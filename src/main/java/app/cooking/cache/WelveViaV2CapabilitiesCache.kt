/*
 * Serializable snapshot of a program list, each element encoded by ProgramSerializer, paired with
 * the localDateTimeString text.
 */
package app.cooking.cache

import app.oven.entity.Program
import app.oven.entity.ProgramSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.taste.caching.oven.WelveViaV2CapabilitiesCache")
data class WelveViaV2CapabilitiesCache(
    val data: List<@Serializable(with = ProgramSerializer::class) Program>,
    val localDateTimeString: String,
)
