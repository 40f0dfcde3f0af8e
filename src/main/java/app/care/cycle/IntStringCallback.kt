/*
 * Maps an index-and-label callback onto one of three time-change methods of the scheduler view
 * model, chosen by the id fixed at construction.
 */
package app.care.cycle

import app.scheduler.info.CareSchedulerViewModel

/** Forwards an index to the scheduler view model; the accompanying label is not used. */
internal class IntStringCallback(val viewModel: CareSchedulerViewModel, val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = this.id
        val index = p1 as Int
        // The label is cast only as a check, so a null or non-String value makes the call throw
        // before any view model method runs.
        p2 as String
        when (id) {
            0 -> {
                viewModel.onStartTimeChanged(index)
                return Unit
            }
            1 -> {
                viewModel.onSelectedTimeChanged(index)
                return Unit
            }
            else -> {
                viewModel.onTimeIndexChanged(index)
                return Unit
            }
        }
    }
}
