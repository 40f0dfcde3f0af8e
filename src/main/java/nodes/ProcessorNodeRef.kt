package nodes

import processing.OutputConsumer

/** A camera surface processing node: the consumer that its output surfaces go to. */
class ProcessorNodeRef(val consumer: OutputConsumer)
