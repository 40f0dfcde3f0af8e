package events

class EventPublisher
