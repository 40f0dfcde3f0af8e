package prileno.data.entities

class LiveActivityInfos
