package wellbeing

import app.appliance.model.CalneTec

/** The market region of an appliance, under the name the appliance cards look it up by. */
object CountryCode {
    fun findRegion(calneTec: CalneTec?): Region = Region.findRegion(calneTec)
}
