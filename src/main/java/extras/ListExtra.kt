package extras

/**
 * The extra argument of a list screen's layout (layout.ScreenLayout.render,
 * app.compose.ComposableListCall), seen only as a parameter type and a cast: a type with no
 * members.
 */
class ListExtra
