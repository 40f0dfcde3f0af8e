package app.screens2

import app.connectivity2.LabelResolver
import app.connectivity2.FeatureArea
import app.galririx.AcStatusPresenter
import org.koin.core.context.GlobalContext

/** The texts the presenter's screens resolve their keys with: the app's label resolver. */
val AcStatusPresenter.labels: LabelResolver
    get() = GlobalContext.getOrNull()?.getOrNull<LabelResolver>() ?: LabelResolver()

/** Logs [message] for [applianceId] under the feature area of [category] (the same name; General for any other). */
fun app.stepper.StepperLogger.log(message: String, category: core.LogCategory, applianceId: String?) =
    log(
        message,
        null,
        FeatureArea.entries.firstOrNull { it.name == category.name } ?: FeatureArea.General,
        emptyMap(),
        applianceId,
    )
