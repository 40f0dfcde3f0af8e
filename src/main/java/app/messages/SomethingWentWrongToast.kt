package app.messages

/**
 * The generic "something went wrong" toast the provisioning screens show; it carries nothing.
 */
object SomethingWentWrongToast
