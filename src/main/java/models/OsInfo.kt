package models

/** The operating system of a RUM event: its name, version and major version. */
data class OsInfo(
    val name: String,
    val version: String,
    val versionMajor: String,
)
