package scrape

/** The outcome of importing a recipe from a web page for the recipe optimiser. */
sealed interface ImportResult

/** The page was read and the recipe imported. */
object ImportSucceeded : ImportResult {
    override fun toString(): String = "ImportSucceeded"
}

/** The import failed for the given reason. */
data class ImportFailed(val error: ScrapeError) : ImportResult
