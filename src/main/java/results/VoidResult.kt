package results

/** The result that a composable's restart lambda hands back when it has drawn its content: nothing. */
object VoidResult
