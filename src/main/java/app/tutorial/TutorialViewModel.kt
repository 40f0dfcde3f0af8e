/*
 * Declares an empty view model class with no state or members.
 */
package app.tutorial

class TutorialViewModel
