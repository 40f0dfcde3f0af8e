package app.hood.program

import app.appliance25.FilterEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The hood program screen as the hood event collector (app.appliance24.StateCollector kind 10)
 * reads it: the tracker its fan control events go to ([commands]).
 */
class ProgramViewModel : KoinComponent {
    val commands: FilterEventTracker = get()
}
