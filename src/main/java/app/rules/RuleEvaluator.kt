/*
 * Declares no members, so code that names it can rely only on the type.
 */
package app.rules

class RuleEvaluator
