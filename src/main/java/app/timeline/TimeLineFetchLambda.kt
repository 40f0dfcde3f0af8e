package app.timeline

class TimeLineFetchLambda(private val feature: PelrovoTimelineFeature) {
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
