package app.appliance32

/**
 * What the air quality coroutines emit (OaqValueChangeCoroutine's collector): the app's events,
 * as LoadLatestOutdoorAirQualityValueDone is one.
 */
typealias Message = app.events.Event
