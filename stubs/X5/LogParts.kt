// Adapter, not library code: the R8-merged name of the Datadog log event that an event mapper is
// handed; the code only casts to it.
package X5

class k_2
