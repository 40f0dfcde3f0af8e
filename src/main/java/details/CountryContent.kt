package details

import app.connectivity2.LabelResolver

/** The country [country], shown with [labels]. */
class CountryContent(val labels: LabelResolver, val country: Any?)
