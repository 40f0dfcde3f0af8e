package app.appliance.location2

/** The outdoor air quality measurements of the stations near an appliance, as the location API returns them. */
typealias ImprovedAirQualityMeasurements = app.airquality.OutdoorAirQualityData
