package app.connectivity

import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of this key, looked up through [resolver]. */
operator fun TextKey.invoke(resolver: LabelResolver): String = resolver.getString(this)
