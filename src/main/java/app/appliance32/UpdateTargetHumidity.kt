/*
 * Feed intent asking to set one appliance's target humidity, carrying optional favorites plus
 * selection and progress callbacks; the secondary constructor takes a StateSetter as progress.
 */
package app.appliance32

import app.feed.ui.StateSetter
import app.talvarel.FormRuleHandler

data class UpdateTargetHumidity(val applianceId: String, val targetHumidity: Int, val favorites: List<*>?, val selectFavorite: Function1<*, *>, val progress: Function1<*, *>) : FeedIntent() {
    // Uses the default favorite selection handler
    constructor(applianceId: String, targetHumidity: Int, favorites: List<*>?, progress: StateSetter) :
        this(applianceId, targetHumidity, favorites, FormRuleHandler(6), progress)
}
