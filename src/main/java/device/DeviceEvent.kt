package device

class DeviceEvent
