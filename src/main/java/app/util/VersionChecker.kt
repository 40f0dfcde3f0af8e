package app.util

import android.content.Context

/** Where the version codes of an update come from: the one installed ([readFromCode]) and the one offered ([readToCode]). */
interface VersionSource {
    fun readFromCode(context: Context, posbuildName: String): Int

    fun readToCode(context: Context, posbuildName: String, prioritized: Boolean): Int
}

/** The outcome of a version check: both codes and how they compare (-1 no update, 1 an update, 0 neither known). */
class VersionResult {
    var fromCode: Int = 0
    var toCode: Int = 0
    var comparison: Int = 0
}

/** Compares the installed and the offered version codes of [posbuildName]. */
interface VersionChecker {
    fun checkVersions(context: Context, posbuildName: String, source: VersionSource): VersionResult
}
