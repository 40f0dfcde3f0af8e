package app.status

/** The colour grade of an indicator dot: the air-quality colours of the sensor cards. */
typealias IndicatorColor = app.card.CardColor
