package galtaza

import app.connectivity2.ScheduledWorkHolder
import app.query.DataQueryClient
import app.settings.ControlSettings

class GaltaZaService(
    val dataQueryClient: DataQueryClient,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val controlSettings: ControlSettings,
)
