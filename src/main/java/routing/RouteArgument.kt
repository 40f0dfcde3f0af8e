package routing

import android.net.Uri

/**
 * This text as one segment of a navigation route: every character that has a meaning in a route
 * (such as '/', '?', '&') is percent-encoded, so a URL can travel as a single argument.
 */
fun String.toRouteArgument(): String = Uri.encode(this)
