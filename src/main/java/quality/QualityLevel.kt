package quality

/** The air quality band of a reading: the colour band of the reading cards ([app.card.CardColor]). */
typealias QualityLevel = app.card.CardColor
