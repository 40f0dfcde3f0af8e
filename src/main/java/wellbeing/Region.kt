package wellbeing

import app.appliance.model.CalneTec

/** The market region of an appliance, by the market code of its product info; null code for none known. */
data class Region(
    val code: String?,
) {
    /** This region after a report of [reported]: a report without a code keeps it. */
    fun merge(reported: Region?): Region = if (reported?.code == null) this else reported

    /** The same as [merge], under the name the purifier mappers use. */
    fun mergeWith(reported: Region?): Region = merge(reported)

    companion object {
        /** No region known. */
        val NotSet: Region = Region(null)

        fun from(calneTec: CalneTec?): Region = Region(calneTec?.market)

        /** The same as [from], under the name the purifier mappers use. */
        fun findRegion(calneTec: CalneTec?): Region = from(calneTec)
    }
}
