package tracing

/**
 * The tracer the oven controller is built with; seen only as a constructor parameter type, it
 * declares nothing of its own.
 */
interface Tracer
