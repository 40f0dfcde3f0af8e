/*
 * An open base type for an appliance model's JSON form.
 */
package data.json

open class ApplianceModelJson
