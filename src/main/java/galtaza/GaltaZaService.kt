/*
 * Holds a data query client, a scheduled-work holder and control settings together in one object.
 */
package galtaza

import app.connectivity2.ScheduledWorkHolder
import app.query.DataQueryClient
import app.settings.ControlSettings

/**
 * Only code in this module can build it or read its query client.
 */
class GaltaZaService internal constructor(
    internal val dataQueryClient: DataQueryClient,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val controlSettings: ControlSettings,
)
