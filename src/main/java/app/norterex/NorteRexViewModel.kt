package app.norterex

class NorteRexViewModel
