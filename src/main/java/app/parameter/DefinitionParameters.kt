/*
 * Declares DefinitionParameters, a class with no members, constructor parameters or supertype.
 */
package app.parameter

class DefinitionParameters
