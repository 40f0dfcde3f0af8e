package app.comments

/** What a user does with a comment: start one, remove it or update it. */
enum class CommentAction {
    START,
    REMOVE,
    UPDATE,
}
