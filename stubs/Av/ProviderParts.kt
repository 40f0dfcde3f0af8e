// Adapter, not library code: the R8-merged name of the module object whose field `a` holds the
// application Context that a Dagger provider (app.appliance6.ApplianceHub) reads. Only the members
// the code uses are written.
package Av

class c_2(@JvmField val a: Any?)
