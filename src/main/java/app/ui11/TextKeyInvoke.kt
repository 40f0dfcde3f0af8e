package app.ui11

import app.api.TextKey

/** A text key read where a screen state's title is called for: the key itself. */
operator fun TextKey.invoke(): TextKey = this
