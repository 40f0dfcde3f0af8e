package app.screens2

import app.connectivity2.LabelResolver
import app.galririx.AcStatusPresenter
import org.koin.core.context.GlobalContext

/** The texts the presenter's screens resolve their keys with: the app's label resolver. */
val AcStatusPresenter.labels: LabelResolver
    get() = GlobalContext.getOrNull()?.getOrNull<LabelResolver>() ?: LabelResolver()
