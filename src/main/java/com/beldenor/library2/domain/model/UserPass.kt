/*
 * Pairs a user name and a password as mutable credentials.
 */
package com.beldenor.library2.domain.model

data class UserPass(var user: String, var password: String) {
}
