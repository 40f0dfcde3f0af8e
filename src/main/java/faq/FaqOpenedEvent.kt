package faq

/** The FAQ was opened from the menu. */
class FaqOpenedEvent
