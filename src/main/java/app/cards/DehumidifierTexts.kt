package app.cards

import app.appliance.model.TextSubtitle
import app.connectivity2.LabelResolver
import app.ui10.StatusSubtitle
import app.wellbeing.Dehumidifier
import wellbeing.RunState

/** The timer texts of a dehumidifier's home card. */
object DehumidifierTexts {
    /**
     * The status line of the dehumidifier's timers: with [onTimerInTitle] (the title already says
     * when it turns on) only the off timer; otherwise the on timer if set, else the off timer.
     * Empty when no timer that may be shown is set.
     */
    fun timerSubtitle(translator: LabelResolver, dehumidifier: Dehumidifier, onTimerInTitle: Boolean): StatusSubtitle {
        val onTimer = dehumidifier.onTimer
        val offTimer = dehumidifier.offTimer
        if (!onTimerInTitle && onTimer.state != RunState.NotSet && onTimer.delay != null) {
            return TextSubtitle(translator.text(LabelResolver.textKey("Timer_TurnOnIn_Remote"), onTimer.delayText()))
        }
        if (offTimer.state != RunState.NotSet && offTimer.delay != null) {
            return TextSubtitle(translator.text(LabelResolver.textKey("Timer_TurnOffIn_Remote"), offTimer.delayText()))
        }
        return TextSubtitle("")
    }
}
