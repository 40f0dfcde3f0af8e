/*
 * Describes one feed entry for kotlinx.serialization, with keys matching the property names;
 * createdAtUTC goes through LocalDateTimeSerializer, data goes through
 * FeedDataItemEntitySerializer, and every field may be null.
 */
package feed.entity2

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.feedv2.repo.entity.FeedItemEntity")
data class FeedItemEntity(
    val id: String?,
    val applianceId: String?,
    val feedType: String?,
    @Serializable(with = LocalDateTimeSerializer::class) val createdAtUTC: DateTimeValue?,
    @Serializable(with = FeedDataItemEntitySerializer::class) val data: FeedDataItemEntity?,
)
