package caldatia

/** The cleaning plan shown over a robot's map: the rooms chosen for cleaning ([selectedRooms], none by default). */
data class SytanixCaldaTiaState(val selectedRooms: List<Any?> = emptyList())
