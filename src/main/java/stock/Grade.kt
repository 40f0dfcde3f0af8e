package stock

/** The grade of a product (the one entry the callers name). */
enum class Grade {
    NA,
}
