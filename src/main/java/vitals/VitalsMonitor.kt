package vitals

/** A monitor of a vital (frame time, CPU, memory) (seen only as a property type). */
interface VitalsMonitor
