package app.care2

import app.internal.MelroZaModel
import app.laundry2.ProgramFactory
import app.laundry2.createProgram
import solronix.CareResourcesCreationData

/** The resources (program model) of a care appliance from its creation data, through ProgramFactory.kt's createProgram; null for an unsupported type. */
fun ProgramFactory.createResources(data: CareResourcesCreationData): MelroZaModel? = createProgram(data) as? MelroZaModel
