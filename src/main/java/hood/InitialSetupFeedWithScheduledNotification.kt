/*
 * Serializable holder for feed identifiers, which the cache reader decodes from storage.
 */
package hood

import kotlinx.serialization.Serializable

@Serializable
data class InitialSetupFeedWithScheduledNotification(
    val feedIds: List<String>,
)
