package app.resource

import kotlinx.serialization.KSerializer

/** The serializer of [MonthlySummaryItem] (generated), as MonthlySummary's list of items names it. */
val MonthlySummaryItemSerializer: KSerializer<MonthlySummaryItem>
    get() = MonthlySummaryItem.serializer()
