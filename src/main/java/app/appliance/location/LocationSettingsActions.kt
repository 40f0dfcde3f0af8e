package app.appliance.location

import app.feed3.FeedAction

/** Asks the store to turn on the phone's location services (app.appliance.nav.LocationSettingsAction). */
object EnablePhoneLocation : FeedAction()

/** Asks the store to turn on the appliance's location services (app.appliance.nav.LocationSettingsAction). */
object EnableApplianceLocation : FeedAction()

/** The retry of a recoverable location error: the store's [LocationRetry], under the name LocationSettingsAction gives it. */
typealias RetryLocation = LocationRetry
