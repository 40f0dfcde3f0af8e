package app.selection

/** An answer of the dishwasher program assistant, as the label mapper names it ([ApplianceRequest]). */
typealias SelectionChoice = ApplianceRequest
