package app.style

/**
 * What a container (an expandable item ...) is drawn on, which decides its background:
 * OnSurface takes the surface colour, OnBackground the background colour. It is the colour role
 * that the list rows and their restart lambdas name app.progress.MaterialTheme.
 */
typealias ContainerStyle = app.progress.MaterialTheme
