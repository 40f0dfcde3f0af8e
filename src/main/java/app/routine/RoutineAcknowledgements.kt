package app.routine

import routines.AcknowledgementKey
import routines.RoutineAcknowledgementCache

/** Whether the routine card [key] was acknowledged (shown once), as ShowActionCardsCoroutine reads it. */
fun RoutineAcknowledgementCache.isEnabled(key: AcknowledgementKey): Boolean = isAcknowledged(key)
