package app.settings.commands

import app.feed3.FeedAction

/** Asks the storage effect handler to fetch the app storages of the account from the cloud. */
object FetchAppStorage : FeedAction()
