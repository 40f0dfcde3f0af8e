package consumers

class ValueConsumer
