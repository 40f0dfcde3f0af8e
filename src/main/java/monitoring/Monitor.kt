package monitoring

/** Watches work (seen only as a parameter type). */
interface Monitor
