/*
 * Collects the feature's source until it completes, forwarding data values as-is, loading as
 * SourceLoading only when canPublish is true, and failures as SourceError. The scope-taking invoke
 * ignores its scope and delegates to the no-argument one.
 */
package app.timeline

class TimeLineFetchLambda(private val feature: PelrovoTimelineFeature) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the Java view model builds, with the compiled lambda's completion (null). */
    constructor(feature: PelrovoTimelineFeature, completion: kotlin.coroutines.Continuation<*>?) : this(feature)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        feature.source(Unit).collect { result ->
            when (result) {
                is Data -> feature.send(result.value)
                is Loading -> if (result.canPublish) feature.send(SourceLoading)
                is Failure -> feature.send(SourceError)
            }
        }
    }
}
