package app.ui.cleaning

/** Where the robot cleaner's settings screens lead. */
class NavigationState {
    /** The setting a settings card shows: the carpet mode, or the robot's dirt detection. */
    enum class ComponentType { CARPET, RVC_Carpet }
}
