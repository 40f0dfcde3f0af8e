package app.appliance.oven

import app.api.TextKey

/** How done food at a probe temperature is, by the text key of its label ([title]). */
data class DonenessLevel(val title: TextKey)
