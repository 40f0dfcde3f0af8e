package componentvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Level (section) of the appliance's state a component belongs to; [value] is the section's name,
 * which prefixes the paths of its components ("userSelections/...").
 */
@Serializable
enum class DataSource(val value: String) {
    @SerialName("Root")
    Root("Root"),

    @SerialName("userSelections")
    UserSelections("userSelections"),

    @SerialName("cyclePersonalization")
    CyclePersonalization("cyclePersonalization"),

    @SerialName("cycleMemory1")
    CycleMemory1("cycleMemory1"),

    @SerialName("cycleMemory2")
    CycleMemory2("cycleMemory2"),

    @SerialName("cycleMemory3")
    CycleMemory3("cycleMemory3"),

    @SerialName("lastUsedProgram")
    LastUsedProgram("lastUsedProgram"),

    @SerialName("networkInterface")
    NetworkInterface("networkInterface"),

    @SerialName("pelroVo")
    PelroVo("pelroVo"),

    @SerialName("dorreVoWM")
    DorreVoWM("dorreVoWM"),

    /** The dryer's sync-dry section (placeholder wire value: the entry's name). */
    @SerialName("dorreVoTD")
    DorreVoTD("dorreVoTD");

    /** The section's path, which the paths of its components start with. */
    val path: String get() = value

    /** The same path, for callers that read it through a function. */
    fun path(): String = value

    /** The same path, under the name the reported-state parsers use (DataSource.Root.key). */
    val key: String get() = value

    companion object {
        /** The level that a component path [key] starts with. */
        fun fromKey(key: String): DataSource = findByLevel(key)
    }
}
