package selfcleanvm

import androidx.lifecycle.ViewModel
import sheet.SheetSize

/** Starts or cancels an appliance's self clean; the sheet closes (is resized) once asked. */
open class SelfCleanViewModel : ViewModel() {
    /** The appliances whose self clean was started here (a cancel takes one out). */
    val started: MutableSet<String> = mutableSetOf()

    fun onStartCancelClick(applianceId: String, cancel: Boolean, onSheet: (SheetSize) -> Unit) {
        if (cancel) started.remove(applianceId) else started.add(applianceId)
        onSheet(SheetSize.HALF)
    }
}
