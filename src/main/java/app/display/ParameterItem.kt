package app.display

/**
 * A parameter row of a care appliance (a program setting as the appliance runs it): the parameter
 * [id], its [title], its [value] and the line under it ([subtitle]), what accessibility reads
 * ([contentDescription]) and whether the setting is off ([isOff]).
 */
data class ParameterItem(
    val id: String,
    val title: String?,
    val value: String,
    val subtitle: String?,
    val contentDescription: String? = null,
    val isOff: Boolean = false,
) : DisplayItem2
