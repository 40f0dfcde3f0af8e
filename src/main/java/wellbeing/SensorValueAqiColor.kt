package wellbeing

import app.card.CardColor

/** The air quality colour band of this reading, as shown by the appliance's AQI light. */
val SensorValue.aqiColor: CardColor
    get() = level
