package mappers

import app.connectivity2.LabelResolver
import app.device.TimeFormatter

/** The task mapper of washers. */
class WasherTaskMapper(resources: LabelResolver, timeFormatter: TimeFormatter) : ApplianceTaskMapper(resources, timeFormatter)
