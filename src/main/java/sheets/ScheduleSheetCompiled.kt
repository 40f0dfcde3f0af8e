/*
 * Passes the schedule sheet's arguments and the caller's composer on to
 * TaskScreenCompose.scheduleSheetContent, for callers that hand a Composer in explicitly.
 */
package sheets

import androidx.compose.runtime.Composer
import localization.Localizer
import schedule.Schedule
import schedule.ScheduleOptions
import viewmodel.DeviceViewModel
import widgets.TaskScreenCompose

/** [ScheduleSheetContent] in its compiled form, as hand-compiled composables call it. */
fun ScheduleSheetContent(
    schedule: Schedule, enabled: Boolean, options: ScheduleOptions, viewModel: DeviceViewModel,
    onChange: Function1<*, *>, onSelect: Function1<*, *>, localizer: Localizer, composer: Composer, changed: Int,
) {
    // Only the composer goes on; the changed flags stay here.
    TaskScreenCompose.scheduleSheetContent(schedule, enabled, options, viewModel, onChange, onSelect, localizer, composer)
}
