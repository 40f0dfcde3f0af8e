// Adapter, not library code: the R8-merged name of Datadog's EventMapper (map(event) -> b(event):
// the event, possibly changed in place, or null to drop it).
package R5

interface a_2 {
    fun b(x: Any?): Any?
}
