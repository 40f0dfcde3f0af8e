package app.tasks.flow

import app.coldstorage.ConfigState
import app.wellbeing.reducer.Action2

/** A task's configuration, handed to the store (app.fridge.holidaytask.SendEventAction). */
data class ConfigStateEvent(val configState: ConfigState) : Action2
