package stock

/** The grade of a product (ruling 2: the one entry the callers name). */
enum class Grade {
    NA,
}
