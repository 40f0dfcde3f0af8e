package caldatia

/**
 * The icon of a feed item's header: none ([app.navigation7.EmptyIcon]), an image by url, a number
 * over the clock image, an icon token, or the icon of an appliance. (Abstract, not sealed: the
 * kinds live in app.navigation7, one of them in Java.)
 */
abstract class Icon
