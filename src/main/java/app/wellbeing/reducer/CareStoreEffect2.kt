package app.wellbeing.reducer

/**
 * The store effect of a handled push action, carrying its [target] (the push action's target):
 * [CareStoreEffect] as a class, in the shape that app.feedback4.FeedbackSendCoroutine builds.
 */
data class CareStoreEffect2(val target: Any) : CareStoreEffect
