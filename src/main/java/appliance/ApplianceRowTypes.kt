package appliance

/** What a tap on an appliance's button or function leads to. */
enum class ActionKind { Connect, Info, None }

/** Whether an appliance or function can be used now. */
enum class Availability { Available, Unavailable }

/** An appliance as its rows show it: its id and whether it can be used now. */
data class ApplianceState(val id: String, val availability: Availability = Availability.Available)

/** A button's action, by the kind of what it leads to. */
class ButtonAction(private val kind: ActionKind) {
    fun kind(): ActionKind = kind
}

/** A function's action, by the kind of what it leads to. */
class FunctionAction(private val kind: ActionKind) {
    fun kind(): ActionKind = kind
}

/** One item of the education content. */
data class EducationItem(val id: String)

/** A filter's details: the address of the shop that sells it. */
data class FilterInfo(val shopUrl: String)

/** The source of an appliance's history. */
class HistorySource(private val applianceId: String) {
    fun applianceId(): String = applianceId
}

/** An appliance mode's state. */
enum class ModeState { Off, DelayedStart, On }

/** A group of options that one selection belongs to. */
class OptionGroup

/** A selected option value. */
class SelectionValue

/** The kinds of product recall. */
enum class RecallType { RECALLED_FUJI_TW }
