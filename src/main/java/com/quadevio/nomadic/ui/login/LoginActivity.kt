package com.quadevio.nomadic.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.legal.PrivacyPolicyActivity
import com.quadevio.nomadic.ui.legal.TermsUseActivity
import com.quadevio.nomadic.ui.login.model.ErrorUI
import com.quadevio.nomadic.ui.login.view.LegalModal
import com.quadevio.nomadic.ui.login.view.LegalModalListener
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.util.ModalFactory
import com.beldenor.library2.ui.components.BeldeNorCircularRevealView
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

/**
 * Activity for managing the user login.<p>
 * It implements the flow for getting an access token using an OAuth2 endpoint in
 * the user's browser.
 */
class LoginActivity : BaseActivity(), LegalModalListener {

    @Inject
    lateinit var modalFactory: ModalFactory

    /**
     * The key's value is the PNG bytes of a bitmap for the circular reveal view, written by
     * newIntent(context, bitmap).
     */
    private object CONSTANTS {
        const val FIRST_VIEW_TO_HIDE = "firstViewToHide"
    }

    /**
     * Object for working with the login provider.
     */
    private lateinit var authService: AuthorizationService

    /**
     * Tells if the first view is animating.
     */
    private var isAnimating = false

    /**
     * ViewModel for controlling the activity data.
     */
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Injection fills modalFactory, so nothing may read it before this call.
        DaggerActivityComponent.builder()
            .applicationComponent(NomadicApp.get(this).applicationComponent).build().inject(this)

        //Getting the ViewModel
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // The extra is absent when the activity is started through the plain newIntent, and no
        // image is set then. A null bitmap still arrives as an empty array, which decodes to null.
        val byteArrayExtra = intent.getByteArrayExtra(CONSTANTS.FIRST_VIEW_TO_HIDE)
        if (byteArrayExtra != null) {
            val bitmap = BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.size)
            val firstView = findViewById<BeldeNorCircularRevealView>(R.id.login_first_view)
            firstView.setViewImageAsBitmap(bitmap)
        }

        //Observe view model
        observeViewModel()
        //Observe the errors
        observeErrors()
        //Observe the modals
        observeModals()

        // for Android API >= 24, gives the bottom container extra bottom padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setPadding replaces all four sides set in the layout. The sides go back to
            // app_horizontal_padding, the top becomes 0, and the bottom gets the larger v24 value.
            val container = findViewById<LinearLayout>(R.id.ll_login_bottom)

            // To set the bottom container with a margin bigger than default
            container.setPadding(
                resources.getDimension(R.dimen.app_horizontal_padding).toInt(),
                0,
                resources.getDimension(R.dimen.app_horizontal_padding).toInt(),
                resources.getDimension(R.dimen.login_padding_bottom_v24).toInt()
            )
            // Shifts the container down by the same amount as the extra padding
            container.translationY = resources.getDimension(R.dimen.login_padding_bottom_v24)
        }

        /*
         * Button to make the login.
         */
        findViewById<Button>(R.id.it_button_login).setOnClickListener {
            viewModel.onLoginButtonClicked()
        }

        findViewById<TextView>(R.id.login_password_problem).setOnClickListener {
            modalFactory.showPasswordProblemModal(this)
        }

        val errorContainer = findViewById<LinearLayout>(R.id.ll_login_error_layout)
        // The error container stays hidden until showError delivers an ErrorUI marked visible.
        errorContainer.visibility = View.GONE

        // A null value counts as not loading.
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        viewModel.version.observe(this, Observer { version ->
            val versionTv = findViewById<TextView>(R.id.login_version)
            versionTv.text = version
        })
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResume() {
        super.onResume()
        //Start the view animation.
        startToAnimate()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        if (::authService.isInitialized) authService.dispose()
        super.onDestroy()
    }

    /**
     * Declining only hides the loading indicator, so the user stays on the login screen.
     */
    override fun onLegalClick(accepted: Boolean) {
        // if accepted, notify the view model
        if (accepted) viewModel.onConditionsAccepted()
        else hideLoading()
    }

    override fun goToPrivacyPolicyScreen(section: String?) = startActivity(PrivacyPolicyActivity.newIntent(this, section))

    override fun goToUseConditionsScreen() = startActivity(TermsUseActivity.newIntent(this))

    /**
     * Observes the view model events.
     */
    private fun observeViewModel() {
        //Observer go to home
        viewModel.goToHome.observe(this, Observer {
            waitMeanWhileIsAnimating()
            showHome()
        })

        //Observer go to login
        viewModel.doLogin.observe(this, Observer { loginRequest ->
            doAuthorization(loginRequest) })
    }

    /**
     * Observes the view model's error events.
     */
    private fun observeErrors() {
        // A null ErrorUI changes nothing on screen.
        viewModel.showError.observe(this, Observer { errorUI ->
            errorUI?.also {
                val errorContainer = findViewById<LinearLayout>(R.id.ll_login_error_layout)
                // if the ui is visible, we make the container visible
                errorContainer.visibility = if (it.isVisible) View.VISIBLE else View.GONE

                // The text is only set for a visible error. A hidden one keeps the previous
                // message in the gone container.
                if (it.isVisible) {
                        //Show the error message
                        waitMeanWhileIsAnimating()
                        val errorTv  = findViewById<TextView>(R.id.login_error_textview)
                        errorTv.text = errorUI.message
                    }
                }
            })
    }

    /**
     * Observes the view model's modal events.
     */
    private fun observeModals() {
        viewModel.showLegalConditionsModal.observe(this, Observer {
            // Each emission shows a new modal. This activity is both its context and its listener,
            // so the result comes back through onLegalClick.
            LegalModal(this, this).show()
        })
    }

    /**
     * Starts the animation of the first view.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun startToAnimate() {
        findViewById<BeldeNorCircularRevealView>(R.id.login_first_view).startAnimation()
    }

    /**
     * Block the current thread while the view is
     * animating the first view.
     */
    private fun waitMeanWhileIsAnimating() {
        // Returns at once while isAnimating is false; otherwise it polls every 200 ms.
        while (isAnimating) {
            Thread.sleep(200)
        }
    }

    /**
     * Shows the home activity.
     */
    private fun showHome() {
        // overridePendingTransition must follow startActivity for the fade to apply. finish()
        // comes last so this screen leaves the back stack.
        startActivity(MainActivity.newIntent(this))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()

    }

    private fun doAuthorization(authRequest : AuthorizationRequest){

        // A new service is made for each request. onActivityResult uses this same instance for the
        // token exchange.
        if (::authService.isInitialized) authService.dispose()
        authService = AuthorizationService(this)
        val customTabIntent = authService.createCustomTabsIntentBuilder(authRequest.toUri())
            .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .build()

        // The request code 49374 must match the check in onActivityResult.
        startActivityForResult(authService.getAuthorizationRequestIntent(authRequest, customTabIntent), 49374)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 49374){
            // AppAuth puts either a response or an exception into the result intent; fromIntent
            // gives null for the one absent.
            val response = AuthorizationResponse.fromIntent(data!!)
            val ex = AuthorizationException.fromIntent(data)

            // Only a returned authorization code leads to the token exchange. A cancel or an error
            // just hides the loading indicator.
            if (response != null) {
                authService.performTokenRequest(
                    response.createTokenExchangeRequest(),
                    object : AuthorizationService.TokenResponseCallback {
                        override fun onTokenRequestCompleted(
                            resp: TokenResponse?,
                            ex: AuthorizationException?
                        ) {
                            // The token is handed to the view model before checkLegal runs. A null
                            // response hides the loading indicator.
                            if (resp != null) {
                                viewModel.tokenResponse = resp
                                viewModel.checkLegal()
                            } else hideLoading()
                        }
                    })
            } else hideLoading()
        }
    }

    companion object {
        /**
         * Creates and returns the LoginActivity's Intent.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        /**
         * Creates and returns the LoginActivity's Intent with parameter.
         */
        fun newIntent(context: Context, bitmap: Bitmap?): Intent {
            val login = newIntent(context)
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 has no effect. A null bitmap writes
            // nothing and leaves an empty array.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            login.putExtra(CONSTANTS.FIRST_VIEW_TO_HIDE, byteArray)
            return login
        }
    }

}
