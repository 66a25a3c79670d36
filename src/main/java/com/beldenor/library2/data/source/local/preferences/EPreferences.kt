/*
 * Declares stored settings and tokens, read and written as plain string properties.
 */
package com.beldenor.library2.data.source.local.preferences

interface EPreferences {
    var credentials:String
    var languageApp:String
    var accessToken:String
    var idToken:String
    var refreshToken:String
}
