package welvemex

import app.brightness.FanLevel
import texts.Texts

/** The text shown for a fan speed in the settings menu. */
fun FanLevel.label(): String = Texts.resolve(text())
