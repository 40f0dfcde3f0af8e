// Stands in for kotlin-reflect's enum entry proto, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package protos

/** An enum entry as its class's metadata lists it: the index of its name. */
class EntryProto(val nameIndex: Int)
