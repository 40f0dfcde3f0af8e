package componentvalue

/**
 * Resolves the [DataSource] based on the level of the component.
 * It returns the first entry whose path equals [level] or is a parent path of it,
 * or [DataSource.Root] if none matches.
 */
fun findByLevel(level: String): DataSource = DataSource.entries.firstOrNull {
  // The '/' check keeps a sibling such as "a/bc" from matching path "a/b"; first match in
  // declaration order wins.
  level == it.path || level.startsWith(it.path + '/')
} ?: DataSource.Root
