// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package bullets

import icons.DrawableIcon

/** A bullet list entry: its [text] and the [icon] drawn before it. */
data class BulletItem(val text: String, val icon: DrawableIcon?)
