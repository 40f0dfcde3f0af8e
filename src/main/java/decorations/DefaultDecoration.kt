package decorations

/**
 * The default decoration of a settings card's button, which the card reads before it draws its
 * webshop button; it holds nothing of its own (the button takes its style from its ButtonStyle).
 */
object DefaultDecoration
