package app.fanspeed

import app.connectivity2.LabelResolver

/** The hood fan speed settings of a hob model that does not support them; their texts come from [labelResolver]. */
class UnsupportedFanSpeedSettings(val labelResolver: LabelResolver)
