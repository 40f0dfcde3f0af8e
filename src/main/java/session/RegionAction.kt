package session

import app.wellbeing.reducer.Action2

/** Asks for the signed-in user's region configuration; region.RegionActionHandler serves it. */
interface RegionAction : Action2
