/*
 * Callbacks LegalModal uses for the decision and link taps.
 */
package com.quadevio.nomadic.ui.login.view

interface LegalModalListener {
    fun onLegalClick(accepted: Boolean)
    fun goToPrivacyPolicyScreen(section: String?)
    fun goToUseConditionsScreen()
}
