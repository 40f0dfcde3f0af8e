package events

/** The item that was loaded; its id becomes the selection. */
open class ItemLoaded(val item: model.RemoteMode?) : app.wellbeing.reducer.Action2
