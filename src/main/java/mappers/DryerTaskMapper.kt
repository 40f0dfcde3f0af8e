package mappers

import app.connectivity2.LabelResolver
import app.device.TimeFormatter

/** The task mapper of dryers. */
class DryerTaskMapper(resources: LabelResolver, timeFormatter: TimeFormatter) : ApplianceTaskMapper(resources, timeFormatter)
