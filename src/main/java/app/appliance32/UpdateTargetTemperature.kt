/*
 * Feed intent asking to set one appliance's target temperature, carrying optional favorites plus
 * selection and progress callbacks; the secondary constructor takes a ProgramStateMapper as
 * progress.
 */
package app.appliance32

import app.talvarel.FormRuleHandler
import app.payments.ops.ProgramStateMapper

data class UpdateTargetTemperature(val applianceId: String, val targetTemperature: Int, val favorites: List<*>?, val selectFavorite: Function1<*, *>, val progress: Function1<*, *>) : FeedIntent() {
    // Uses the default favorite selection handler
    constructor(applianceId: String, targetTemperature: Int, favorites: List<*>?, progress: ProgramStateMapper) :
        this(applianceId, targetTemperature, favorites, FormRuleHandler(6), progress)
}
