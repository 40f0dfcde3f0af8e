package care.personalization

import app.connectivity2.LabelResolver

/**
 * The row of the personalization list for this program: its title read through [resources] under
 * the program's own name as key, the name also as image name and description (as the tile mapper
 * does), and whether the user may change it.
 */
fun ProgramItem.mapDisplayItem(resources: LabelResolver): CareProgramPersonalizationItem =
    CareProgramPersonalizationItem(
        imageName = name.value,
        title = resources.getString(name.value),
        programDescription = name.value,
        programName = name.value,
        enabled = enabled
    )
