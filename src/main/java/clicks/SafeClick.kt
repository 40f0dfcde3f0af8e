package clicks

import android.os.SystemClock
import androidx.compose.runtime.Composer

/** A click that runs [onClick] unless another ran less than [SafeClick.INTERVAL_MS] before. */
class SafeOnClick(val onClick: Function0<*>, private val disabled: Boolean) : () -> Unit {
    private var lastClick = 0L

    override fun invoke() {
        if (disabled) return
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < SafeClick.INTERVAL_MS) return
        lastClick = now
        onClick()
    }
}

/** Clicks that ignore a second tap that follows too soon (a double tap opens a page once). */
object SafeClick {
    const val INTERVAL_MS = 500L

    /**
     * The remembered safe click for [onClick] in the composition of [composer]; when [disabled],
     * clicks do nothing.
     */
    fun rememberSafeOnClick(composer: Composer, disabled: Boolean, onClick: Function0<*>): Function0<Unit> {
        composer.startReplaceGroup(-1516425683)
        val disabledChanged = composer.changed(disabled)
        var remembered = composer.rememberedValue()
        if (disabledChanged || remembered === Composer.Empty || (remembered as SafeOnClick).onClick !== onClick) {
            remembered = SafeOnClick(onClick, disabled)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceGroup()
        return remembered as SafeOnClick
    }
}
