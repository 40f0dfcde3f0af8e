package backhandler

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner

/** Where faq2.BackHandler reads the back dispatcher's owner that the composition provides. */
object BackDispatcherOwnerLocal {
    /** The composition local of the owner (activity-compose's LocalOnBackPressedDispatcherOwner). */
    val local = LocalOnBackPressedDispatcherOwner
}
