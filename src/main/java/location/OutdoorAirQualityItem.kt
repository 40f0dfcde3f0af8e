package location

/** One outdoor air quality property (its name and data points); the same thing as [wellbeing2.ECPIaqPropertyTypesEntity]. */
typealias OutdoorAirQualityItem = wellbeing2.ECPIaqPropertyTypesEntity
