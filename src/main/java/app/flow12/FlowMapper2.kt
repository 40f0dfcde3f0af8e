package app.flow12

/** Turns [P] into [R] when invoked (the use-case shape of [FlowMapper]). */
interface FlowMapper2<P, R> {
    operator fun invoke(params: P): R
}
