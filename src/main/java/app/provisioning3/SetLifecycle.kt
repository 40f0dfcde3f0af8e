/*
 * Event carrying a ProcessState; LifecycleEffect casts its action to this type.
 */
package app.provisioning3

data class SetLifecycle(val lifecycle: ProcessState) : ServiceEvent()
