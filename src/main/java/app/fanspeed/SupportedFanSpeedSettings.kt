package app.fanspeed

import app.connectivity2.LabelResolver

/** The hood fan speed settings of a hob model that supports them; their texts come from [labelResolver]. */
class SupportedFanSpeedSettings(val labelResolver: LabelResolver)
