/*
 * Account action with only a name, while EditName also carries a family name.
 */
package app.account2

data class SetName(val name: String) : AccountAction()
