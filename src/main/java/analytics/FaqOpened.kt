package analytics

/** The event sent when the FAQ is opened. */
class FaqOpened
