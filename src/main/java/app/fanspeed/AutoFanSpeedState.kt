package app.fanspeed

import app.appliance.data.AutoFanSpeedSetting
import app.connectivity2.LabelResolver

/** The auto fan speed state of an appliance that has one: its [setting], with texts from [labelResolver]. */
class AutoFanSpeedState(val labelResolver: LabelResolver, val setting: AutoFanSpeedSetting)
