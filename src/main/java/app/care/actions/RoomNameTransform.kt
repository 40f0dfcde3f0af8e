package app.care.actions

import app.map.ConnectionState

/**
 * Gives the name of a room of a robot's map, for joining the selected rooms into one text
 * (see app.dalvolia.VacuumStatusHelper.buildAttributes).
 */
class RoomNameTransform : (ConnectionState) -> CharSequence {
    override fun invoke(room: ConnectionState): CharSequence = room.name
}
