package app.appliance30

class ApplianceRepository
