/*
 * Groups three dependencies passed in at construction and exposes each as a read-only property,
 * with no logic.
 */
package timer

import app.state.jobs.NaGalleryPizzaCheck
import app.timer2.ShortcutSyncUseCase
import app.timer2.StopResetCommand

class TimerScheduler(
    val naGalleryPizzaCheck: NaGalleryPizzaCheck,
    val shortcutSyncUseCase: ShortcutSyncUseCase,
    val stopResetCommand: StopResetCommand,
)
