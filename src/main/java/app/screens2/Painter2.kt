package app.screens2

/**
 * The base of icon.PercentageDiscount (an icon given by its image), which its import names
 * app.screens2.Painter; that name is the table composable's class here, so it points at this class.
 * It has no members: the icon uses it only as its supertype.
 */
abstract class Painter2
