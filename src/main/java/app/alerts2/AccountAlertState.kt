package app.alerts2

class AccountAlertState
