package support

/** State checks in the form that the camera callbacks call them: a failed check throws IllegalStateException with [message]. */
object StateChecks {
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        androidx.core.util.Preconditions.checkState(condition, message)
    }
}
