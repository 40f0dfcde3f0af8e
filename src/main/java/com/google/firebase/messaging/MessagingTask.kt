package com.google.firebase.messaging

/** A message task handed to a messaging handler (seen only as a parameter type). */
class MessagingTask
