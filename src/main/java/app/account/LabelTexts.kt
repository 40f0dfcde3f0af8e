// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package app.account

import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of [key] through the screen's label resolver (the setup step's image and animation descriptions). */
fun LabelResolver.text(key: TextKey?): String = getString(key)
