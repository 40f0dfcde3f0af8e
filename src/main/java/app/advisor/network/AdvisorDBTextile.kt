package app.advisor.network

/**
 * The values of the laundry advisor's database field AdvisorDBTextile, under the serial name its serializer
 * gives it. No file of the tree names a value, so it has none.
 */
enum class AdvisorDBTextile {
    ;
}
