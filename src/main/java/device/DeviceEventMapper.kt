package device

class DeviceEventMapper
