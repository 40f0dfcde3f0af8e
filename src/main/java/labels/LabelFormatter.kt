/*
 * An empty class with no fields, no methods and no state.
 */
package labels

class LabelFormatter
