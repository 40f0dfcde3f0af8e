/*
 * A FeedAction carrying a list of AppStorage values; the list itself may be null.
 */
package app.settings.commands

import app.feed3.FeedAction
import app.storage2.AppStorage

data class SetAppStorages(
    val appStorages: List<AppStorage>?,
) : FeedAction()
