package app.websocket

import app.wellbeing.reducer.Action2

/**
 * The app's websocket connected (an action of the store). app.routine.MigrationDispatcher loads the
 * routine feature flags on it; it is seen only in that `is` check, so it has no members.
 */
class WebsocketConnected : Action2
