package app.appliance32

/**
 * The action asking for the stored air quality history of one sensor, under the name its handler
 * (loadMelroZa) gives it: [LoadAirQualityHistoricalData].
 */
typealias LoadAirQualityHistoricalDataAction = LoadAirQualityHistoricalData
