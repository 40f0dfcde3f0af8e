package app.notices

/** A screen's notice card: what it shows ([NoticeViewState]) and its dismissal. */
interface NoticeViewModel {
    fun dismiss()
}

/** A notice card's [title] and [message]. */
data class NoticeViewState(val title: String, val message: String)

/** Dismisses [model]'s notice ([kind] 1). */
class NoticeDismissAction(private val model: NoticeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = model.dismiss()
}
