package componentvalue

import capability.ApplianceCode

/**
 * The code of this component key in the call form the setting mappers use
 * (`OptionKey.Program.code()`): the component's name on the wire, [OptionKey.key], as an
 * [ApplianceCode], which they compare with the code of the setting they describe.
 */
fun OptionKey.code(): ApplianceCode = ApplianceCode(key)
