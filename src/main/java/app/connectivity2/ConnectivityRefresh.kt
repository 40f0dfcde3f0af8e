package app.connectivity2

import app.wellbeing.reducer.Action2

/**
 * The connection state refreshed (an action of the store). app.routine.MigrationDispatcher removes the
 * OS geofences on it; it is seen only in that `is` check, so it has no members.
 */
class ConnectivityRefresh : Action2
