package logging

/** Takes the events that other SDK features send to a feature (crash reports for RUM). */
interface EventConsumer {
    fun consume(event: Any)
}
