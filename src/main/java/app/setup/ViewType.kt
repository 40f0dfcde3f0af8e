package app.setup

/**
 * How an alert is shown: [SHORT] with the short texts (title and short body), [LONG] with the long
 * ones.
 */
enum class ViewType {
    SHORT,
    LONG,
}
