package composelayout

/** The lazy list builder the compiled list bodies add their items to. */
typealias ComposeScope = androidx.compose.foundation.lazy.LazyListScope
