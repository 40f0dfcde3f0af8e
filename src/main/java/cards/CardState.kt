package cards

/** Whether a card is picked; [Selected] is the picked one. */
interface CardState

/** The state of a picked card (highlighted). */
class Selected private constructor() : CardState {
    companion object {
        @JvmField
        val INSTANCE = Selected()
    }
}
