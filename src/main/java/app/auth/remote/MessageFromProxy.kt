package app.auth.remote

import kotlinx.serialization.Serializable

/** One message that the app hands on to the platform for an appliance ([AuthorizedRemoteSource.sendListWithAuth]). */
@Serializable
class MessageFromProxy
