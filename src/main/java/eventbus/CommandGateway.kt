package eventbus

import event.EventWrapper

/** Publishes the command events of the appliances. */
fun interface CommandGateway {
    operator fun invoke(event: EventWrapper)
}
