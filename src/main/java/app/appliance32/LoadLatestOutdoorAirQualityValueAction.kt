package app.appliance32

/**
 * The action asking for the latest outdoor air quality value of one sensor type, under the name its
 * dispatchers give it: [LoadLatestOutdoorAirQualityValue].
 */
typealias LoadLatestOutdoorAirQualityValueAction = LoadLatestOutdoorAirQualityValue
