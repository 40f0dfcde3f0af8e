package app.display

import app.status.Animation

/** The animation of a running cycle. */
class RunningAnimation : Animation {
    override fun equals(other: Any?): Boolean = other is RunningAnimation

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "RunningAnimation"
}
