package levels

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable

/*
 * The level command that an appliance command list may hold.
 * app.appliance17.CommandSerializer (kind 0) tells them apart by type and writes each with its own
 * serializer; no file gives any of them a member, so each is written with none
 * and encodes as an empty object.
 */

@Serializable
class level : SerializerMarker
