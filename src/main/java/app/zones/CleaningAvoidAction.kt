package app.zones

import app.feed3.FeedAction
import app.map.CleaningAvoidType

/** Sets what the robot avoids in the chosen zone ([type]: no cleaning or no mopping). */
data class CleaningAvoidAction(val type: CleaningAvoidType) : FeedAction()
