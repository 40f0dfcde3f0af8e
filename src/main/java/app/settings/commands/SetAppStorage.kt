/*
 * A FeedAction carrying a pncId and an AppStorage, either of which may be null.
 */
package app.settings.commands

import app.feed3.FeedAction
import app.storage2.AppStorage

data class SetAppStorage(
    val pncId: String?,
    val appStorage: AppStorage?
) : FeedAction()
