package app.tasks.flow

import app.wellbeing.reducer.Action2

/** The task editor was reset (app.fridge.holidaytask.ResetStateAction): the store's edit starts over. */
object ResetEvent : Action2
