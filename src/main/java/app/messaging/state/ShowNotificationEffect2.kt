package app.messaging.state

import app.wellbeing.reducer.CareStoreEffect

/** What a shown notification leads to: the route of its screen (blank for none) and the id of its target. */
interface NotificationContent {
    fun route(): String
    fun targetId(): String
}

/**
 * A notification shown with its [content] and the store [effect] it carries: ShowNotificationEffect
 * in the shape that app.navigation.ActionDispatcher2 (kinds 3 and 4) reads.
 */
data class ShowNotificationEffect2(
    val content: NotificationContent,
    val effect: CareStoreEffect?,
) : CareStoreEffect
