package app.appliance.model

import app.cards.DetailItem
import app.components.StatusBody

/** A status body that is one text. */
class TextStatusBody(val text: String) : StatusBody()

/** A status body that lists details, one a line. */
class DetailsStatusBody(val details: List<DetailItem>) : StatusBody()
