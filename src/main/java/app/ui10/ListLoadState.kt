package app.ui10

import app.api.TextKey

/** What a list shows instead of its items: nothing found, a spinner, an error, or a remote animation. */
sealed class ListLoadState

/** The list has no items. */
object EmptyValue : ListLoadState()

/** The list is loading. */
object Spinner : ListLoadState()

/** The list could not be loaded: an [image] (a drawable's name) and the message [messageKey]. */
class Error(val image: String?, val messageKey: TextKey) : ListLoadState()

/** The list waits on the appliance: the [animation] (or the one at [url]) and the message [messageKey]. */
class RemoteAnimation(val animation: String?, val url: String?, val messageKey: TextKey) : ListLoadState()
