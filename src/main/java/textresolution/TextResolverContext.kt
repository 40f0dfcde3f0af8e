package textresolution

/** The context a text is resolved in; the tree names it only as a constructor's parameter. */
class TextResolverContext
