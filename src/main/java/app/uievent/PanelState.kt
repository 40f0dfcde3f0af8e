package app.uievent

/**
 * The panel a cooking screen shows over its content, kept by the screen's [CookingStateHolder]
 * beside its message and route. The cooking view model starts it empty and no screen of the
 * tree reads a member of it, so it declares none.
 */
class PanelState(
    /** The panel asks for the snackbar shown over the screen to be taken away (the food storage screens read it as their dismiss request). */
    val show: Boolean = false,
)
