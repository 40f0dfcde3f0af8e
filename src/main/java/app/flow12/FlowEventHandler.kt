package app.flow12

/**
 * A suspend callback that receives one event per handleEvent call: the use cases of the program
 * take their input as [P] and answer [R].
 * (Written in Kotlin, replacing the Java form `handleEvent(Object, Continuation)`, which Kotlin use
 * cases cannot implement as a suspend function.)
 */
interface FlowEventHandler<in P, out R> {
    suspend fun handleEvent(event: P): R
}
