package app.actions6

import app.connectivity2.BaseUriLauncher
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.connectivity2.TextFlag
import app.feed12.BrandSource
import app.feed12.brandSource
import app.tracking.screens.ForceUpdateScreen
import oneapp.border.Brand2
import tracking.TrackingEvents

// Reads of ActionDispatcher under the names it calls them by.

/** The analytics screen of the forced-update status page. */
val TrackingEvents.forceUpdate: ForceUpdateScreen get() = ForceUpdateScreen

/** The text setting [flag] (null where none is configured). */
fun FeatureToggleManager.getText(flag: TextFlag): String? = getStringFeature(flag)

/** Opens [uri] in the app that views it; true when it was handed on. */
fun BaseUriLauncher.launch(uri: String): Boolean = openUri(uri)

/** The source of the brand the web shop is opened for. */
val ScheduledWorkHolder.scheduledWork: BrandSource get() = brandSource

/** The brand at this moment. */
fun BrandSource.snapshot(): Brand2 = currentBrand()
