package app.container

/** A container's [content] with the two callbacks it hands on ([first] and [second]). */
class ContentContainer(
    val content: ContainerContent,
    val first: (Any?) -> Unit,
    val second: (Any?) -> Unit,
)
