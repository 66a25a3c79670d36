/*
 * Lists the two notification kinds NotificationUtil can produce from its JSON input.
 */
package com.quadevio.nomadic.domain.model

enum class NotificationType {
    CHECK_IN,
    CANCELLED
}
