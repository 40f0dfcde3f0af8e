package template

/**
 * A node of a parsed text template (app/ui11/ProgramMapper.collectVariables walks such a tree to
 * gather the names of the variables it refers to).
 */
sealed interface TemplateNode

/** Plain text of the template, with no variable in it. */
data class TextNode(val text: String) : TemplateNode

/** A reference to the variable [name]. */
data class VariableNode(val name: String) : TemplateNode

/** Several nodes one after the other. */
data class SequenceNode(val nodes: List<TemplateNode>) : TemplateNode

/** A node in brackets. */
data class GroupNode(val child: TemplateNode) : TemplateNode

/** A call of [target] with [arguments]. */
data class CallNode(val target: TemplateNode, val arguments: List<TemplateNode>) : TemplateNode

/** A template nested in another one. */
data class NestedNode(val content: TemplateNode) : TemplateNode
