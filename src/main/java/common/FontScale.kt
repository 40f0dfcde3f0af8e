package common

import android.content.Context

/** The user's font scale as [context]'s configuration gives it (1 at the default text size). */
fun Context.fontScale(): Float = resources.configuration.fontScale
