package app.items

import app.keys.OptionId
import app.model5.ComposerHost
import app.viewmapper.ApplianceSection

/** The section lookup of an option list builder, handed to the rows that need it. */
class OptionBuilderDelegate(private val host: ComposerHost) {
    fun categoryOf(id: OptionId): ApplianceSection = host.categoryOf(id)
    fun isChart(id: OptionId): Boolean = id in host.getChartKeys()
}

object OptionBuilderDelegates {
    fun create(host: ComposerHost): OptionBuilderDelegate = OptionBuilderDelegate(host)
}
