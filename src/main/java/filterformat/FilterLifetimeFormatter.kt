package filterformat

import aircon.AcFilter

/** The remaining lifetime of a filter as analytics send it. */
class FilterLifetimeFormatter {
    fun format(filter: AcFilter, withUnit: Boolean): String {
        val lifetime = filter.lifetime?.toString().orEmpty()
        return if (withUnit && lifetime.isNotEmpty()) "$lifetime%" else lifetime
    }
}
