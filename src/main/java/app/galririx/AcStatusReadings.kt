package app.galririx

import app.api.TextKey
import app.appliance.model.CalneTec
import app.connectivity2.LabelResolver
import app.colors.CardColor
import app.dalvolia.model.ApplianceErrorDetails
import app.dalvolia.model.ErrorId
import app.state.SleepSetting
import settings.OnOffState
import wellbeing.RunState2
import wellbeing.SensorValue

/*
 * The air conditioner readings in the form the AC status presenter reads them.
 */

/** Whether the appliance is switched on. */
fun RunState2.isOn(): Boolean = this == RunState2.On

/** The sleep mode's on or off state. */
fun SleepSetting.displayState(): OnOffState = setting

/** Whether the state is on. */
fun OnOffState.isActive(): Boolean = this == OnOffState.ON

/** The kind of error (its id). */
val ApplianceErrorDetails.type: ErrorId get() = id

/** The reading's colour band, as a status light shows it; null for a band no light shows. */
val SensorValue.color: CardColor? get() = CardColor.from(levelText)

/**
 * The host that controls the appliance remotely. The appliance info carries none, so this is
 * null: the appliance counts as controlled locally.
 */
val CalneTec.remoteHost: String? get() = null

/** [key]'s text with [args] filled in (the key given by name). */
fun LabelResolver.getFormattedString(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)
