package app.di.lambdas

/** A card's details whatever its bullet items are (app.airpurifier.ui.AirQualityRowsLambda reads them untyped). */
typealias CardDetailsDataAny = CardDetailsData<*>
