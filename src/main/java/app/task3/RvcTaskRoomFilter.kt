package app.task3

/**
 * Where a robot vacuum's cleaning task cleans: everywhere, or only the rooms chosen for it.
 */
enum class RvcTaskRoomFilter {
    GlobalClean,
    RoomClean;

    /** The scope's key, as the task's cleaning scope stores it: the entry's name. */
    fun key(): String = name
}

/** The cleaning scope of a robot vacuum task, as the task properties name its type. */
typealias ApplianceStateUpdate = RvcTaskRoomFilter
