package validation

/**
 * The input check that the text field classes (textfield/TextFieldContent2.kt and its handlers)
 * pass along; seen only as a type, it declares nothing of its own.
 */
interface Validator
