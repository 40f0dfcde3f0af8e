package app.places

import app.wellbeing.reducer.Action2

/**
 * The user's places changed (an action of the store). app.routine.MigrationDispatcher sends the routine
 * list resolved against the places on it; it is seen only in that `is` check, so it has no members.
 */
class PlaceChange : Action2
