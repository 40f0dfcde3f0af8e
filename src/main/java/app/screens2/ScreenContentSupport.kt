package app.screens2

import app.ui5.InsetsProvider
import app.ui7.ViewContainerPageState

/** The content padding the debug panel shows. */
val ViewContainerPageState.padding: InsetsProvider
    get() = contentPadding

/** Whether the debug panel's content is a lazy column. */
val ViewContainerPageState.useLazyColumn: Boolean
    get() = showLazyColumnItems
