package callbacks

import androidx.compose.runtime.MutableState

/**
 * Callbacks merged by the original build that note when they ran; [kind] selects the callback:
 * kind 14 is a zone row's move (app.lorlator.CleaningModeReorderableItem): it keeps the time of the
 * move in [lastMoveTime] (epoch milliseconds, so the row animates into place shortly after) and
 * hands the move on to [callback].
 */
class TimedCallback(
    val kind: Int,
    val lastMoveTime: MutableState<Long>,
    val callback: (Any?, Any?, Any?, Any?) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            14 -> {
                lastMoveTime.value = System.currentTimeMillis()
                callback(p1, p2, p3, p4)
            }
            else -> callback(p1, p2, p3, p4)
        }
    }
}
