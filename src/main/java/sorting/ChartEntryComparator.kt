package sorting

import cleaning.ChartEntry

/**
 * Orders chart bars by their date, earliest first; [kind] is the compiled form's lambda number (24
 * for the months of the year chart, 25 for the days of the week chart), both ordered alike.
 */
class ChartEntryComparator(val kind: Int) : Comparator<ChartEntry> {
    override fun compare(a: ChartEntry, b: ChartEntry): Int = a.date.compareTo(b.date)
}
