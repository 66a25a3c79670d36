/*
 * Turns a JSON payload into a Notification by reading an action field that holds a nested JSON
 * string, then its type and name. A null payload, a missing action, or an unknown type or empty
 * name all give null.
 */
package com.quadevio.nomadic.domain.model

import android.text.TextUtils
import org.json.JSONObject

class NotificationUtil {

    fun provideNotification(jsonObject: JSONObject?): Notification? {
        jsonObject?.let { it ->
            val action: String = it.optString("action")
            if (action !== null && !TextUtils.isEmpty(action)) {
                // The action text must itself be valid JSON; otherwise this constructor throws
                // JSONException, which is not caught here.
                val notificationJSON = JSONObject(action)
                val type = notificationJSON.optString("type")
                val name = notificationJSON.optString("name")
                val notificationType = getTypeFromString(type)
                // For example, an action of {"type":"CANCELLED","name":"Desk 4"} yields
                // Notification(CANCELLED, "Desk 4").
                if (notificationType !== null && !TextUtils.isEmpty(name)) {
                    return Notification(notificationType, name)
                }
            }

        }

        return null
    }

    private fun getTypeFromString(typeAsString: String): NotificationType? {
        // Matching is exact and case-sensitive; the text uses a hyphen in CHECK-IN, and anything
        // else, including empty text, gives null.
        return when (typeAsString) {
            "CHECK-IN" -> NotificationType.CHECK_IN
            "CANCELLED" -> NotificationType.CANCELLED
            else -> null
        }
    }
}
