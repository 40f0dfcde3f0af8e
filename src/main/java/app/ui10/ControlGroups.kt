package app.ui10

import app.feed.ui.ControlGroup

/**
 * Builds a [ControlGroup] from the form its testing-screen callers use: the group's [title] is its
 * name and its [route] the destination it opens.
 */
fun ControlGroup(title: String, route: String): ControlGroup =
    ControlGroup(name = title, destination = route)
