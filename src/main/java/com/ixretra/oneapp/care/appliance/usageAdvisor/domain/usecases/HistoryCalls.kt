package com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases

import Ui.UsageSummaryRepository
import app.resource.CycleDetails

/* The usage repository's reads in the form the history summary calls them (the device's language may be unknown). */

/** The month summary of [applianceId] for the language [lang] (none: empty). */
internal suspend fun UsageSummaryRepository.fetchMonthlySummary(applianceId: String, lang: String?) =
    fetchMonthlySummary(applianceId, lang.orEmpty())

/** The plain run history of [applianceId] for the language [lang] (none: empty). */
internal suspend fun UsageSummaryRepository.fetchPlain(applianceId: String, lang: String?) =
    fetchPlain(applianceId, lang.orEmpty())

/** When the run started (the moment the runs are ordered by). */
internal val CycleDetails.timestamp get() = startTime
