/*
 * Holds a preference store, app context and event tracker as public values of a Handler, declaring
 * no methods itself.
 */
package app.preference

import app.connectivity2.AppContext
import app.connectivity2.EventTracker
import app.handler.Handler
import app.preference.local.PreferenceStore

class PreferenceHandler(
    val preferenceStore: PreferenceStore,
    val appContext: AppContext,
    val eventTracker: EventTracker,
) : Handler
