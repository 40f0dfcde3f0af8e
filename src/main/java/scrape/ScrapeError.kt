package scrape

/**
 * Why a recipe could not be imported from a web page: the page's language, the appliance, the
 * user's import limit, a recipe the optimiser cannot take (three kinds, one message), a timeout,
 * or any other failure (UNKNOWN).
 */
enum class ScrapeError {
    UNSUPPORTED_LANGUAGE,
    UNSUPPORTED_APPLIANCE,
    LIMIT_REACHED,
    UNSUPPORTED_RECIPE_A,
    UNSUPPORTED_RECIPE_B,
    UNSUPPORTED_RECIPE_C,
    TIMEOUT,
    UNKNOWN,
}
