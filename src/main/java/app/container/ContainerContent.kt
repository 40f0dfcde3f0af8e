package app.container

/** A type its callers only name in parameters, casts and checks. */
interface ContainerContent
