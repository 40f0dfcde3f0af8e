package app.setup2

import app.wellbeing.reducer.Action2

/** The app is to show its landing screen (sent on the way back to the start). */
object NavigateToLandingEvent : Action2
