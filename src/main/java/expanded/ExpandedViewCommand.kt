package expanded

/** A command of the robot's expanded view, as its analytics name it (app.appliance32.WellbeingRvcMiddleware). */
enum class ExpandedViewCommand { Start, Resume, Pause, Cancel }
