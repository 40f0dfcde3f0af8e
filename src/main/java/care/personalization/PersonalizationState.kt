package care.personalization

/** Seen only in a cast (app/remote/ui/FilterContentLambda.java); it declares nothing of its own. */
class PersonalizationState
