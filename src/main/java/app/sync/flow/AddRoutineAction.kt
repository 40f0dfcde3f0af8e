/*
 * Carries the appliance that AddRoutineEmitter turns into a new start action.
 */
package app.sync.flow

import app.appliance.model.Appliance
import app.feed3.FeedAction

data class AddRoutineAction(
    val appliance: Appliance
) : FeedAction()
