package favorites

/**
 * What removing a favorite or saving the favorites' order gives: [EmptyResult] when it worked, a
 * [FailureResult] holding the error when it did not.
 */
typealias CompletionResult = ResultBase
