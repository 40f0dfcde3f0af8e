/*
 * Orders three-part firmware versions by major, then minor, then patch, stopping at the first part
 * that differs; for example 1.2.9 sorts before 1.3.0 because 2 < 3.
 */
package app.niu

internal data class DeltaFirmwareVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<DeltaFirmwareVersion> {
    fun compareVersion(other: DeltaFirmwareVersion): Int {
        val majorDiff = this.major.compareTo(other.major)
        if (majorDiff != 0) return majorDiff

        val minorDiff = this.minor.compareTo(other.minor)
        if (minorDiff != 0) return minorDiff

        return this.patch.compareTo(other.patch)
    }

    override fun compareTo(other: DeltaFirmwareVersion): Int = compareVersion(other)
}
