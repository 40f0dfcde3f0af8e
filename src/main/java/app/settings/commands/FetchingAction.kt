package app.settings.commands

import app.feed3.FeedAction

/**
 * Marks the app storages as being fetched ([inProgress] true) or the fetch as done; the storage
 * reducer keeps it as [AppStorageState.fetchingInProgress].
 */
data class FetchingAction(
    val inProgress: Boolean,
) : FeedAction()
