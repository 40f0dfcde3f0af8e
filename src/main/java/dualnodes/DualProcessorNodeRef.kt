package dualnodes

import processing.DualOutputConsumer

/** A dual-camera surface processing node: the consumer that its output surfaces go to. */
class DualProcessorNodeRef(val consumer: DualOutputConsumer)
