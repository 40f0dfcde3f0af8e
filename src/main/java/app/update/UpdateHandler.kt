package app.update

import app.handler.Handler

class UpdateHandler : Handler
