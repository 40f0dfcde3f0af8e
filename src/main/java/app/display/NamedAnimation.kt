package app.display

import app.status.Animation

/** The animation (or still illustration) of the given asset [name]. */
data class NamedAnimation(val name: String) : Animation
