package app.feed2

import app.api.TemplateKey
import app.connectivity2.LabelResolver
import wellbeing.OdorInfo
import wellbeing.ParticleInfo
import wellbeing.WellbeingPurifierA5A7ParticleFilter

/** The plural text of this key with [args] filled in; a missing argument (an unnamed appliance) is empty. */
fun TemplateKey.format(languageService: LabelResolver, count: Int, vararg args: String?): String =
    format(languageService, count, *args.map { it.orEmpty() }.toTypedArray())

/** The name of a purifier's particle filter, as the filter notifications show it. */
val ParticleInfo.filterName: String get() = typeDescription

/** The name of an A5/A7 purifier's odor (VOC) filter, as the filter notifications show it. */
val OdorInfo.filterName: String get() = filterDisplayText

/** The name of an A5/A7 purifier's particle filter, as the filter notifications show it. */
val WellbeingPurifierA5A7ParticleFilter.filterName: String get() = filterDisplayText
