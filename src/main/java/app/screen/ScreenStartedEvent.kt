package app.screen

import app.wellbeing.reducer.Action2

/** The screen started (its lifecycle reached ON_START; app.compose4.ViewModelEventCallback's last kind). */
data object ScreenStartedEvent : Action2
