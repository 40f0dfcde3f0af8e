package app.setup2

import app.wellbeing.reducer.Action2

/** Setup action emitted, whatever the setup state, by OfflineRetryCollector. */
object RoomModeCommand : Action2
