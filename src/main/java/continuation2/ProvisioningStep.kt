package continuation2

/**
 * The effect app.core2.StartOtaCoroutine emits when the cloud refused an update's start command
 * (a type seen only where it is emitted); the firmware updates middleware tells the screens.
 */
object ProvisioningStep
