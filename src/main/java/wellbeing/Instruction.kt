package wellbeing

/** The instruction values of an appliance, by key; a converted robot cleaner starts with none. */
data class Instruction(val values: Map<String, Any?>)
