/*
 * Event carrying the country list, typed List<*> with unknown elements.
 */
package app.provisioning3

data class LoadCountriesDone(val countries: List<*>) : ServiceEvent()
