package app.fanspeed

import app.connectivity2.LabelResolver

/** The fan speed settings texts of the hob, from [labelResolver]. */
class SettingsService(val labelResolver: LabelResolver)
