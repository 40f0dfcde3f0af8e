package zsl

class ZslControl
