package results

/** A section of a result list with its [items]. */
data class ResultSection(val items: List<ResultNode>) : ResultNode
