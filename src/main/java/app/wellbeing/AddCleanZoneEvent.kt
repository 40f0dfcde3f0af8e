package app.wellbeing

import app.wellbeing.reducer.Action2

/**
 * The user asked to add a clean zone to the robot's map (app.account.ui.AddZoneAction, variant 0),
 * with the two texts and the flag of the row that asked for it, under the names that row holds them by.
 */
data class AddCleanZoneEvent(val text: String, val secondText: String, val flag: Boolean) : Action2
