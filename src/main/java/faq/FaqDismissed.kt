package faq

/** Event: the FAQ screen was left (dispatched before navigating back). */
object FaqDismissed
