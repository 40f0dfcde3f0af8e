/*
 * A FeedAction carrying one kotlinx LocalDateTime, imported here under the alias DateTimeValue.
 */
package app.settings.commands

import app.feed3.FeedAction
import kotlinx.datetime.LocalDateTime as DateTimeValue

data class SetFeedLastSeenItemDate(val feedLastSeenItemCreatedDate: DateTimeValue) : FeedAction()
