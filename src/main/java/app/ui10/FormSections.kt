@file:JvmName("FormSections")
package app.ui10

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ScheduleEntryCard in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ScheduleEntryCard(
    modifier: androidx.compose.ui.Modifier,
    state: app.state.ScreenState,
    entry: app.scheduling.ScheduleEntry,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ScheduleEntryCard", null, composer, changed)
}

/**
 * ConsentContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ConsentContent(
    consent: app.consent.ConsentState,
    state: app.state.ScreenState,
    onChange: Function1<*, *>,
    onDone: Function0<*>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ConsentContent", null, composer, changed)
}
