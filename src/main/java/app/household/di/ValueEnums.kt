/*
 * Finds the ProductCode whose value equals this string, or else NOTHING.
 */
package app.household.di

fun String?.fromValue(): ProductCode {
    ProductCode.values().forEach { v ->
        if (v.value == this) { return v }
    }
    return ProductCode.NOTHING
}
