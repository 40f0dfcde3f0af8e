package app.cooking.cache

/**
 * Wrapper that gives the path of menu names leading to a program a single class to store and load.
 */
@kotlinx.serialization.Serializable
data class PathToProgram(
    val path: List<String>,
)
