/*
 * Produces an appliance's usage history, but only after IsHistoryEnabled has approved the
 * appliance, and it has two possible shapes. Appliances with components get a HistorySummary: each
 * monthly summary item becomes a HistoryEntry with a localized title, a value, units and a
 * screen-reader label. Those labels are then joined into one spoken summary headed by the current
 * month name. Other appliances get HistoryItems, which is the plain cycle list sorted newest first
 * and mapped through MonthHistoryFormatter. Both paths return Success or Failure, but there is no
 * try here, so exceptions from the repository or the formatters propagate.
 */
package com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases

import app.api.Keys
import app.appliance13.ApplianceModel
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ResourceStrings
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.OptionalValue as Flow
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.util.LocaleHelper
import model.HistoryEntry
import model.HistoryItems
import model.HistorySummary
import Ui.UsageSummaryRepository
import app.resource.CareMonthHistoryResponse
import app.resource.ResourceKind
import time.MonthConverter
import app.usage.CareLabelFormatter
import app.usage.MonthHistoryFormatter
import util.DecimalFormatter
import util.NullableUtils
import app.ui11.hasComponents
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.fetchMonthlySummary
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.fetchPlain
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.timestamp

class GetProgramHistorySummary(
    private val localeProvider: DeviceInfoProvider,
    private val repository: UsageSummaryRepository,
    private val mapper: MonthHistoryFormatter,
    private val formatter: CareLabelFormatter,
    private val isHistoryEnabled: IsHistoryEnabled,
) : FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(event: Any?): Flow {
        val appliance = event as ApplianceModel
        return loadProgramHistorySummary(appliance)
    }

    suspend fun loadProgramHistorySummary(appliance: ApplianceModel): Flow {
        // A Failure from the check is returned unchanged; a Success is cast to Boolean; any other
        // result counts as not enabled.
        return when (val enabled = isHistoryEnabled.checkHistoryEnabled(appliance)) {
            is Failure -> return enabled
            is Success -> enabled.value as Boolean
            else -> false
        }.let {
            // Disabled appliances get a Failure; enabled ones branch on hasComponents to the
            // summary or the plain list.
            return if (!it) Failure(PelrovoError("Not allowed to load history, appliance not supported")) else {
                val lang = DeviceInfoProvider.getLocale()
                if (appliance.hasComponents()) {
                    buildSummary(appliance, lang)
                } else {
                    fetchHistoryList(appliance, lang)
                }
            }
        }
    }

    /**
     * Only a success flag together with non-null data leads to a summary; otherwise the API error
     * message is wrapped in a Failure.
     */
    suspend fun buildSummary(appliance: ApplianceModel, lang: String?): Flow {
        val apiResponse = repository.fetchMonthlySummary(appliance.id, lang)
        val payload = apiResponse.data

        return if (apiResponse.isSuccess && payload != null) {
            // Build header using current month name (nominative form)
            val currentMonth = MonthConverter.toMonth(NullableUtils.wrap(NullableUtils.current()).get())
            val monthNominativeKey = LocaleHelper.getMonthNominative(currentMonth)
            val headerTitle = ResourceStrings.getString(monthNominativeKey)

            val items = payload.summaryItems.map { item ->
                val kind = item.resourceType?.name
                // A missing resource type gives a null kind, which falls through to the else
                // branch.
                when (kind) {
                    ResourceKind.CYCLE -> {
                        // A missing value counts as 0.0, which is below 45 and so shows as 0
                        // minutes.
                        val duration = (item.value ?: 0.0)
                        val key = kind?.let { CareLabelFormatter.titleFor(it) }
                        val title = key.let { ResourceStrings.getString(it) }
                        // value is in minutes; from 45 minutes on it is shown in hours
                        val displayHours = if (duration < 45) {
                            CareLabelFormatter.toIntOrZero(duration)
                        } else {
                            // For example, 90.0 minutes becomes 1.5 here before toIntOrZero, while
                            // 30.0 minutes takes the branch above and stays 30.0.
                            CareLabelFormatter.toIntOrZero(duration / 60)
                        }
                        val value = displayHours.toString()
                        // The unit text and the plural reader key use the same 45-minute threshold
                        // as displayHours, so all three agree.
                        val unitKey = if (duration < 45) {
                            Keys.text("Timer_Minutes")
                        } else {
                            Keys.text("Timer_Hours")
                        }
                        val units = formatter.formatUnit(unitKey, value)
                        val reader = formatter.formatCount(
                            if (duration < 45) Keys.plural("readerlabel_minutes") else Keys.plural("readerlabel_hours"),
                            displayHours,
                            value
                        )
                        // The label is built by joinLabel from the title key rather than the
                        // translated title, plus the shown value and the reader text.
                        HistoryEntry(title = title, value = value, units = units, label = formatter.joinLabel(key, value, reader))
                    }

                    ResourceKind.ENERGY, ResourceKind.WATER -> {
                        val amount = (item.value ?: 0.0)
                        val key = kind?.let { CareLabelFormatter.titleFor(it) }
                        val title = key.let { ResourceStrings.getString(it) }
                        // Energy and water show the decimal-formatted amount, while the reader
                        // label gets the amount passed through toIntOrZero.
                        val formatted = DecimalFormatter.format(amount)
                        val units = formatter.unitLabelFor(item.resourceType?.unit, formatted)
                        val reader = formatter.readerLabelFor(
                            item.resourceType?.unit,
                            CareLabelFormatter.toIntOrZero(amount),
                            CareLabelFormatter.toIntOrZero(amount).toString()
                        )
                        HistoryEntry(title = title, value = formatted, units = units, label = formatter.joinLabel(key, formatted, reader))
                    }

                    else -> {
                        // Other kinds, including a null one, show the value passed through
                        // toIntOrZero, and the title is empty when there is no key.
                        val key = kind?.let { CareLabelFormatter.titleFor(it) }
                        val title = key?.let { ResourceStrings.getString(it) }.orEmpty()
                        val count = CareLabelFormatter.toIntOrZero(item.value)
                        val unitString = formatter.unitLabelFor(item.resourceType?.unit, count.toString())
                        val reader = formatter.readerLabelFor(item.resourceType?.unit, count, count.toString())
                        HistoryEntry(title = title, value = count.toString(), units = unitString, label = formatter.joinLabel(key, count.toString(), reader))
                    }
                }
            }

            // Labels are separated by ", " with nothing after the last; an empty item list yields
            // an empty string.
            val summary = items.foldIndexed(StringBuilder()) { index, acc, entry ->
                acc.append(entry.label)
                if (index != items.lastIndex) acc.append(", ")
                acc
            }.let { sb ->
                // Prepend title before the first label, like: "Title , label1, label2"
                val withTitle = StringBuilder()
                withTitle.append("$headerTitle ,")
                val tail = sb.toString()
                // Splitting on ", " and rejoining with the same separator restores the joined
                // text, including commas inside labels. The first label follows the comma with no
                // space, so header "May" with labels "a" and "b" gives "May ,a, b", and with no
                // items the result is just "May ,".
                tail.split(", ").forEachIndexed { i, s ->
                    if (i > 0) withTitle.append(", ")
                    withTitle.append(s)
                }
                withTitle.toString()
            }

            // The summary keeps both the joined spoken text and the individual entries for
            // display.
            Success(HistorySummary(title = headerTitle, summary = summary, items = items))
        } else {
            Failure(PelrovoError(apiResponse.errorResponse?.message))
        }
    }

    suspend fun fetchHistoryList(appliance: ApplianceModel, lang: String?): Flow {
        val apiResponse = repository.fetchPlain(appliance.id, lang)
        val payload = apiResponse.data
        // The comparison swaps its arguments, so cycles are sorted by timestamp in descending
        // order, newest first. A null cycles list stays null inside the rebuilt response.
        val cycle = payload?.let {
            CareMonthHistoryResponse(
                it.cycles?.sortedWith { first, second -> compareValues(second.timestamp, first.timestamp) }
            )
        }

        // cycle is non-null whenever data is, so an empty or null cycles list still leads to
        // Success.
        return if (apiResponse.isSuccess && cycle != null) {
            Success(HistoryItems(mapper.toHistoryList(cycle, appliance)))
        } else {
            Failure(PelrovoError(apiResponse.errorResponse?.message))
        }
    }
}
