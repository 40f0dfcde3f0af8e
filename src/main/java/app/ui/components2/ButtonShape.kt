package app.ui.components2

/**
 * The shape kind of a drawn button, seen only as a parameter type (widgets.OptionUtils.drawButton,
 * app.compose.ComposableCall): a type with no members.
 */
class ButtonShape
