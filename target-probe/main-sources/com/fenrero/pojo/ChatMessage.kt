package com.fenrero.pojo

/**
 * One live-chat message as the chat screen writes it to the database. Every field has a default,
 * so there is a no-argument constructor for reading messages back. user_id is boxed because the
 * chat adapter compares its text with the signed-in user's id.
 */
data class ChatMessage(
    var user_id: Int? = 0,
    var user_type: String = "",
    var name: String = "",
    var image: String = "",
    var email: String = "",
    var phone: String = "",
    var message: String = "",
    var timestamp: Long = 0,
)
