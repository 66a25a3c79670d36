/*
 * Pairs a notification kind with a workplace name, as NotificationUtil builds it.
 */
package com.quadevio.nomadic.domain.model

data class Notification(
    val type: NotificationType,
    val workplaceName: String
)
