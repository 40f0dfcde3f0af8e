// Stands in for kotlin-reflect's enum entry table of a deserialized class, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package com.google.firebase.messaging

import naming.Identifier
import protos.EntryProto
import resolving.NameTable

/** The enum entries of a class read from metadata: the entry protos by name ([d]) and the name table ([r]). */
class n_2(val d: LinkedHashMap<Identifier, EntryProto>, val r: NameTable)
