package vitals

/** A monitor of a vital (frame time, CPU, memory) (ruling 5: seen only as a property type). */
interface VitalsMonitor
