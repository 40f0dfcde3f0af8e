package app.capabilities

/**
 * One side of a trigger condition ([TriggersCondition]): a nested condition ([Operand]) or a
 * literal ([PrimitiveString], [IntegerOperand], [BooleanOperand], [FloatOperand]).
 */
abstract class TriggerOperand

/** A whole-number literal of a trigger condition. */
data class IntegerOperand(override val value: Int) : TriggerOperand(), OperandValue

/** A true/false literal of a trigger condition. */
data class BooleanOperand(override val value: Boolean) : TriggerOperand(), OperandValue

/** A decimal literal of a trigger condition. */
data class FloatOperand(override val value: Float) : TriggerOperand(), OperandValue
