/*
 * MainActivity hosts the main screen: a three-page view pager kept in step with the bottom MainBar
 * and the toolbar title, a collapsible country/office filter made of two spinners, and fragments
 * shown over the content in main_fragment_frame. User input from the bar, the top menu, the
 * spinners, QR results, permission results and returning activities is forwarded to MainViewModel.
 * The view model answers through LiveData that this activity observes to switch pages, show modals
 * or start other activities. onCreate injects dependencies, creates the view model and registers
 * every observer before calling loadCountrys and updateVersion. The companion keeps a static
 * reference to the live instance, which the spinner adapters use as their context.
 */
package com.quadevio.nomadic.ui.main

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.core.END_HOUR_FOR_RESERVATION
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.data.source.remote.model.Office
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.IFragmentComm
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.checkin.CheckInActivity
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.common.NoDefaultSpinner
import com.quadevio.nomadic.ui.common.NomadicToolbar
import com.quadevio.nomadic.ui.help.HelpFragment
import com.quadevio.nomadic.ui.legal.PrivacyPolicyActivity
import com.quadevio.nomadic.ui.legal.TermsUseActivity
import com.quadevio.nomadic.ui.logout.LogoutFragment
import com.quadevio.nomadic.ui.login.LoginActivity
import com.quadevio.nomadic.ui.qrvisor.QRVisorFragment
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituActivity
import com.quadevio.nomadic.ui.util.ModalFactory
import com.quadevio.nomadic.ui.util.openMailClient
import com.beldenor.library2.ui.components.BeldeNorCircularRevealView
import java.io.ByteArrayOutputStream
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * The IFragmentComm overrides below are entry points for fragments. onClickMenu is the MainTopMenu
 * callback, registered in onCreate through setOnMenuTopListener.
 */
class MainActivity : BaseActivity(), IFragmentComm,
    MainTopMenu.OnMenuTopListener {

    /**
     * Set to false on the first expandFilter call, so the delayed fallback that fills the office
     * spinner runs at most once per activity.
     */
    private var firstTime = true
    private var firstTimeOffice = true

    /**
     * Filled by the Dagger inject call in onCreate; every modal shown from the observers goes
     * through it, so it must not be used before injection.
     */
    @Inject
    lateinit var modalFactory: ModalFactory

    private lateinit var mainTopMenu: MainTopMenu
    private lateinit var filterModule: LinearLayout
    private lateinit var btnFilter: ImageView
    /**
     * Both adapters are lateinit and rebuilt each time the view model emits a list; showSearchForm
     * checks isInitialized because that page can be shown before either list has arrived.
     */
    private lateinit var adapterCountry: ArrayAdapter<Country>
    private lateinit var adapterOffice: ArrayAdapter<Office>
    private lateinit var country: Country

    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        filterModule = findViewById(R.id.nomadic_filter_office)
        // Starts INVISIBLE; hideFilterButton below also calls collapsedFilter, so the module ends
        // up GONE with the search icon shown.
        filterModule.visibility = View.INVISIBLE
        btnFilter = findViewById(R.id.btn_filter)
        btnFilter.setOnClickListener { filterClicked() }
        hideFilterButton()

        val countrySpinner = findViewById<NoDefaultSpinner>(R.id.country_filter)
        countrySpinner.prompt = getString(R.string.country_filter_promt)
        val citySpinner = findViewById<NoDefaultSpinner>(R.id.city_filter)
        citySpinner.prompt = getString(R.string.office_filter_promt)


        // Set before the observers are registered, because the spinner adapters built in those
        // observers dereference instance with !!.
        instance =  this
        DaggerActivityComponent.builder()
            .applicationComponent(NomadicApp[this@MainActivity].applicationComponent)
            .build()
            .inject(this)
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)

        // Present only when the activity was started through newIntent(context, bitmap): the PNG
        // bytes of the previous screen are decoded and placed in the circular-reveal view, which
        // startAnimation animates further down.
        val firstViewToHide = intent.getByteArrayExtra(CONSTANTS.FIRST_VIEW_TO_HIDE)
        if (firstViewToHide != null) {
            val bitmap =
                BitmapFactory.decodeByteArray(firstViewToHide, 0, firstViewToHide.size)
            findViewById<BeldeNorCircularRevealView>(R.id.home_first_view).setViewImageAsBitmap(bitmap)
        }

        // Page 0 is the home page, and the bar is set to the same index so the two start in step.
        findViewById<MainViewPager>(R.id.main_content_view_pager).adapter =
            MainPagerAdapter(supportFragmentManager)
        findViewById<MainViewPager>(R.id.main_content_view_pager).currentItem =
            0
        findViewById<MainBar>(R.id.ll_main_bar).setCurrentPosition(
            0
        )
        findViewById<MainViewPager>(R.id.main_content_view_pager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Index 2 is the page that showRoomForm selects; the adapter is asked to
                    // refresh each time that page becomes current.
                    if (position == 2) {
                        findViewById<MainViewPager>(
                            R.id.main_content_view_pager
                        ).adapter?.notifyDataSetChanged()
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

        // The menu is placed in the toolbar; its option clicks come back through onClickMenu and
        // go to the view model.
        mainTopMenu = MainTopMenu(this)
        mainTopMenu.setOnMenuTopListener(this)

        val nomadicToolbar = findViewById<NomadicToolbar>(R.id.nomadic_toolbar)
        nomadicToolbar.addMenuButton(mainTopMenu)
        observeViewModel()
        findViewById<BeldeNorCircularRevealView>(R.id.home_first_view).startAnimation()

        // The country list comes back through the countryList observer, and the version check
        // through showUpdateApp.
        viewModel.loadCountrys()
        viewModel.updateVersion()

    }

    /**
     * Each return to this screen closes the filter panel and shows the bar again, which
     * hideMainBar or showQRScanner may have hidden.
     */
    override fun onResume() {
        collapsedFilter()
        super.onResume()
        findViewById<MainBar>(R.id.ll_main_bar).show()
    }

    override fun onDestroy() {
        // Cleared only when it still points at this object, so a newer MainActivity that has
        // already replaced the reference keeps it.
        if (instance === this) instance = null
        super.onDestroy()
    }


    /**
     * After the app-details settings screen opened by goToSettings, the code goes to the rooms
     * form without checking resultCode. Any other request reaches onBackFromReserveWorkplace only
     * when the child finished with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE.FROM_APPLICATION_SETTINGS){
            viewModel.onMainBarClicked(MainBar.MainBarOption.ROOMS_FORM)
        } else {
            if (resultCode != Activity.RESULT_OK) return
            viewModel.onBackFromReserveWorkplace()
        }
    }

    /**
     * The top menu is closed before the view model handles the new intent; intent!! throws if the
     * system passes null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mainTopMenu.close()
        viewModel.onNewIntent(intent!!)
    }

    override fun clickOnMainBar(option: MainBar.MainBarOption) {
        viewModel.onMainBarClicked(option)
    }

    /**
     * The callback is handed to MainBar.hide, which decides when it runs.
     */
    override fun hideMainBar(runAfterHide: Runnable?) {
        findViewById<MainBar>(R.id.ll_main_bar).hide(runAfterHide)
    }

    /**
     * The overlay blocks touches while the bar hides and the scanner fragment replaces the frame;
     * the callback passed to showFragment shows the bar again on the next back-stack change, when
     * showFragment also hides the overlay.
     */
    override fun showQRScanner() {
        findViewById<View>(R.id.main_prevent_touch_event_view).visibility =
            View.VISIBLE
        findViewById<MainBar>(R.id.ll_main_bar).hide(Runnable {
            showFragment(
                QRVisorFragment.newInstance(),
                Runnable {
                    findViewById<MainBar>(
                        R.id.ll_main_bar
                    ).show()
                })
        })
    }

    /**
     * The raw scanned text is passed on unchanged; the view model decides which screen or modal
     * follows.
     */
    override fun onQRCodeResult(qrData: String) {
        viewModel.onQRRead(qrData)
    }

    override fun onLoginFragmentSuccess() {
        viewModel.onLoginSuccess()
    }


    override fun setReservation(reservation: Reservation) {
        viewModel.setSelectedReservation(reservation)
    }

    //region ****** configure mvvm
    private fun observeViewModel() {
        observeShowViews()
        observeModal()
        observeNewScreen()
        viewModel.loading.observe(this, Observer {
            if (it == true) showLoading()
            else hideLoading()
        })
    }


    private fun observeShowViews() {
        // true animates the page change; false or null jumps straight to page 0.
        viewModel.showHome.observe(this, Observer {
            findViewById<MainViewPager>(R.id.main_content_view_pager).setCurrentItem(
                0, it == true
            )
            findViewById<MainBar>(R.id.ll_main_bar).setCurrentPosition(
                0
            )
            findViewById<NomadicToolbar>(
                R.id.nomadic_toolbar
            ).setTitle(getString(R.string.bottom_bar_my_reservations))
        })
        viewModel.showLogin.observe(this, Observer {
            goLogin()
        })

        // Page 1 is the search form. When the user's datosPersonales are loaded, any adapters
        // already built are put back on the spinners and selectedUserCountry preselects the user's
        // country and office.
        viewModel.showSearchForm.observe(this, Observer {

            findViewById<MainViewPager>(R.id.main_content_view_pager).setCurrentItem(
                1
            )
           findViewById<MainBar>(R.id.ll_main_bar).setCurrentPosition(
                1
           )
            findViewById<NomadicToolbar>(
                R.id.nomadic_toolbar
            ).setTitle(getString(R.string.bottom_bar_workplaces))

            if(viewModel.countryUseCase.datosPersonalesSing.datosPersonales!=null){

                if(::adapterCountry.isInitialized){
                    val countrySpinner = findViewById<NoDefaultSpinner>(R.id.country_filter)
                    countrySpinner.adapter =  adapterCountry
                }
                if(::adapterOffice.isInitialized){
                    val citySpinner = findViewById<NoDefaultSpinner>(R.id.city_filter)
                    citySpinner.adapter =  adapterOffice
                }

                selectedUserCountry()
            }

        })
        viewModel.showRoomForm.observe(this, Observer {
            findViewById<MainViewPager>(R.id.main_content_view_pager).setCurrentItem(
                2
            )
            findViewById<MainBar>(R.id.ll_main_bar).setCurrentPosition(
                2
            )
            findViewById<NomadicToolbar>(
                R.id.nomadic_toolbar
            ).setTitle(getString(R.string.reserve_room_new_meeting))
        })
        viewModel.showQRView.observe(this, Observer {
            showQRScanner()
        })
        // A true value delays the help fragment by 1000 ms; any other value posts it with no
        // delay. showHelpFirstTime below behaves the same way.
        viewModel.showHelpWithDelay.observe(this, Observer {
            val timeDelay = if (it == true) 1000L else 0L
            Handler().postDelayed({
                showFragment(
                    HelpFragment().newInstance(),
                    null
                )
            }, timeDelay)
        })
        viewModel.showHelpFirstTime.observe(this, Observer {
            val timeDelay = if (it == true) 1000L else 0L
            Handler().postDelayed({
                showFragment(
                    HelpFragment().newInstance(),
                    null
                )
            }, timeDelay)
        })
        // Uses add instead of replace, so the logout fragment sits on top of whatever is already
        // in the frame.
        viewModel.showLogoutModal.observe(this, Observer {
            showFragmentAdd(LogoutFragment().newInstance(), Runnable {
                viewModel.onLogoutModalClosed()
            })
        })
        // The subject string is formatted from the emitted value and the app version from
        // NomadicApp.getVersion.
        viewModel.openMailClient.observe(this, Observer {
           val subject=getString(R.string.support_email_subject,it,NomadicApp.getVersion())
            openMailClient("support@company.example",subject)
        })
        // Opens a fixed support address with ACTION_VIEW, letting the system pick the handler.
        viewModel.openUrlSupport.observe(this, Observer {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://helpdesk.example/dwp/rest/share/OJSXG33VOJRWKVDZOBST2U2SIQTHIZLOMFXHISLEHUYDAMBQGAYDAMBQGAYDAMJQGETHEZLTN52XEY3FJFSD2U2SI5AUCNKWGBDDKV2RJVAVAOKYJNGVOUBZIE4EKOKHKAZECJTDN5XHIZLYORKHS4DFHVBUCVCBJRHUOX2IJ5GUKJTQOJXXM2LEMVZFG33VOJRWKTTBNVST243SNU")
                )
            )
        })
        // The adapter is built on the application context taken from instance. When
        // datosPersonales is already present, the user's country is preselected as soon as the
        // list arrives.
        viewModel.countryList.observe(this, Observer { countries ->
            adapterCountry = ArrayAdapter(instance!!.applicationContext, R.layout.layout_spinner_item, countries)
            adapterCountry.setDropDownViewResource(R.layout.spinner_item_dropdown)
            findViewById<NoDefaultSpinner>(R.id.country_filter).adapter = adapterCountry
            if(viewModel.countryUseCase.datosPersonalesSing.datosPersonales!=null){
               selectedUserCountry()
            }
        })

        // Each country pick stores the country, tells the view model, requests its offices and
        // resets the stored office position to 0. The cityList observer then applies that position
        // to the new office list, so a new country starts on its first office.
        findViewById<NoDefaultSpinner>(R.id.country_filter)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
               // getItem can return null; a null entry is skipped and nothing reaches the view
               // model.
               val country = adapterCountry.getItem(position)
                if(country!=null){
                    this@MainActivity.country=country
                    viewModel.selectCountry(country)
                    viewModel.loadOffices(country)
                    viewModel.setSelectionOfficeByPosition(0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // The new list replaces the office adapter, and the spinner is set to the position the
        // view model holds; that is 0 after a country pick.
        viewModel.cityList.observe(this, Observer { offices ->
            adapterOffice = ArrayAdapter<Office>(instance!!, R.layout.layout_spinner_item, offices)
            adapterOffice.setDropDownViewResource(R.layout.spinner_item_dropdown)
            findViewById<NoDefaultSpinner>(R.id.city_filter).adapter = adapterOffice
            findViewById<NoDefaultSpinner>(R.id.city_filter).setSelection(viewModel.getOfficeSelectedPosition())
        })

        findViewById<NoDefaultSpinner>(R.id.city_filter).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Assumes the adapter has an item at the selected position; !! throws otherwise.
                viewModel.selectOffice(adapterOffice.getItem(position)!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }


    /**
     * Delegates to the view model; the activity adds no logic of its own.
     */
    fun myWorkPlaceReservationDateList() : List<Calendar> = viewModel.myWorkPlaceReservationDateList()

    /**
     * finish removes this screen, so pressing back on the login screen does not return here.
     */
    fun goLogin() {
        startActivity(LoginActivity.newIntent(this))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }


    private fun observeModal() {
        viewModel.showQRNotFoundModal.observe(this, Observer {
            if(it=="Not Found"){
                modalFactory.showQRNotValidModal(
                    this,
                    Modal.OnClickListener { showQRScanner() })
            }
            else{
                modalFactory.showQRNotValidModal(
                    this,
                    Modal.OnClickListener { showQRScanner() })
            }

        })
        // The modal's button reopens the scanner, so the user can scan again right away.
        viewModel.showQRNotValidModal.observe(this, Observer {
            modalFactory.showQRNotValidModal(
                this,
                Modal.OnClickListener { showQRScanner() })
        })
        viewModel.showReservationAlreadyCheckedModal.observe(this, Observer {
            showModal(getString(
                R.string.modal_reservation_already_checked_message
            ), null)
        })
        // The message is formatted with END_HOUR_FOR_RESERVATION; on OK the bar moves back to
        // position 0.
        viewModel.showReservationInSituNotAvailableModal.observe(this, Observer {
            // 21 is the last hour at which a reservation can be made
            showModal(getString(
                R.string.modal_reserve_in_situ_not_available_message,
                END_HOUR_FOR_RESERVATION
            ), Runnable {
                findViewById<MainBar>(R.id.ll_main_bar).setCurrentPosition(
                    0
                )
            })
        })
        viewModel.showRootedDeviceModal.observe(this, Observer {
            showModal(getString(
                R.string.beldenor_general_rooted_device
            ), null)
        })
        // true shows the server-error modal; false or null is treated as having no connection.
        viewModel.showServerErrorModal.observe(this, Observer {
            if (it == true) modalFactory.showServerErrorModal(this)
            else modalFactory.showNoInternetConnectionModal(this)
        })
        viewModel.showSessionExpiredModal.observe(this, Observer {
            modalFactory.showSessionExpiredModal(this)
        })
        // The title, message and button are resource ids held by the view model. The only action
        // opens the store listing through launchPlaystore.
        viewModel.showUpdateApp.observe(this, Observer {
            // we show the update modal
            if (it) {
                modalFactory.forceModal(
                    this,
                    getString(viewModel.versionControlStringTitle),
                    getString(viewModel.versionControlStringMessage),
                    getString(viewModel.versionControlStringButton),
                    null,
                    Modal.OnClickListener { launchPlaystore() },
                    false
                )
            } else {
                Timber.v("MainActivity.observeModal() viewModel.showUpdateApp.observe -> no need to update!")
            }
        })
        viewModel.showLocationPermission.observe(this, Observer {
            showLocationPermission()
        })
        // Opens this package's details page in system settings; the return is handled in
        // onActivityResult under FROM_APPLICATION_SETTINGS.
        viewModel.goToSettings.observe(this, Observer {
          val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    "package",
                    packageName, null
                )
            )
            startActivityForResult(intent,REQUEST_CODE.FROM_APPLICATION_SETTINGS)
        })
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, ActivityNotFoundException is
     * caught and the web listing for the same package id is opened instead.
     */
    internal fun launchPlaystore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Each emitted value goes straight into the target activity's newIntent. This activity stays
     * in the stack under the new screen.
     */
    private fun observeNewScreen() {
        viewModel.goToCheckInScreen.observe(this, Observer {
            startActivity(
                CheckInActivity.newIntent(
                    this,
                    it
                )
            )
        })
        viewModel.goToReserveInSituScreen.observe(this, Observer {
            startActivity(
                ReserveInSituActivity.newIntent(
                    this,
                    it
                )
            )
        })
        viewModel.goToPrivacyScreen.observe(this, Observer {
            val intent =
                Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        })
        viewModel.goToTermsUseScreen.observe(this, Observer {
            val intent =
                Intent(this, TermsUseActivity::class.java)
            startActivity(intent)
        })
    }

    //endregion
    internal fun showFragment(fragment: ParentFragment, runAfterAdded: Runnable?) {
        // The overlay blocks touches during the transition. commitAllowingStateLoss lets the
        // replace go through even after state has been saved. The listener runs on the next
        // back-stack change of the fragment manager, removes itself so it runs only once, then
        // runs the callback and hides the overlay.
        findViewById<View>(R.id.main_prevent_touch_event_view).visibility =
            View.VISIBLE
        val transaction =
            supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_up, R.anim.slide_in_up
        )
        transaction.replace(R.id.main_fragment_frame, fragment)
        transaction.commitAllowingStateLoss()
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                supportFragmentManager.removeOnBackStackChangedListener(this)
                runAfterAdded?.run()
                findViewById<View>(R.id.main_prevent_touch_event_view).visibility =
                    View.GONE
            }
        })
    }

    /**
     * Adds the fragment above the current content with a plain commit and leaves the touch overlay
     * unchanged.
     */
    internal fun showFragmentAdd(
        fragment: ParentFragment,
        runAfterAdded: Runnable?
    ) {
        val transaction =
            supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_up, R.anim.slide_in_up
        )
        transaction.add(R.id.main_fragment_frame, fragment)
        transaction.commit()
    }

    override fun onClickMenu(menuOption: MainTopMenu.MenuOption) {
        viewModel.onMenuOptionClicked(menuOption)
    }

    /**
     * Permission is taken as granted only when the result array is non-empty and its first entry
     * is PERMISSION_GRANTED. An empty array, which Android returns when the request is cancelled,
     * counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE.LOCATION_PERMISSION -> viewModel.onLocationPermissionResult(
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
            else -> {
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A warning modal with a single OK button; the clicked option is ignored and the callback, if
     * any, runs on click.
     */
    internal fun showModal(message: String, okCallback: Runnable?) {
        modalFactory.showModal(
            this, getString(
                R.string.modal_warning_title), message, getString(
                R.string.general_ok
            ), null, Modal.OnClickListener { option -> okCallback?.run() })
    }

    /**
     * Calls the use case directly, without going through a view model method.
     */
    fun reloadMyReservations(){
        viewModel.myReservationsUseCase.fetchMyReservationList()
    }

    /**
     * When Android says a rationale should be shown, an explanatory modal asks first and passes
     * the choice to the view model. Otherwise the system dialog is requested and its answer
     * arrives in onRequestPermissionsResult.
     */
    private fun showLocationPermission(){
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            modalFactory.showModal(
                this,
                getString(R.string.modal_location_permission_title), getString(
                    R.string.modal_location_permission_message
                ), getString(R.string.modal_location_permission_positive),
                getString(R.string.modal_location_permission_negative),
                Modal.OnClickListener { option ->
                    // 1 means the positive button was pressed
                    viewModel.onLocationPermissionModalClicked(
                        option == 1
                    )
                })
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE.LOCATION_PERMISSION
            )
        }
    }

    /**
     * Request codes that onRequestPermissionsResult and onActivityResult match on.
     */
    private object REQUEST_CODE {
        const val LOCATION_PERMISSION = 901
        const val FROM_APPLICATION_SETTINGS = 901
    }

    /**
     * Extra key shared by newIntent, which writes the screenshot bytes, and onCreate, which reads
     * them.
     */
    private object CONSTANTS {
        const val FIRST_VIEW_TO_HIDE = "firstViewToHide"
    }

    private fun filterClicked(){
        toogleFilter()
    }

    /**
     * The chain goes from the user's officeid to the office, from its countryId to the country,
     * and from there to that country's offices, falling back to allOffices. For example, an
     * officeid whose office belongs to a known country fills the office spinner with only that
     * country's offices. The view model's selectCountry and selectOffice return the spinner
     * positions to select. When a link in the chain is missing, the NoCountry or NoOffice variant
     * is called instead.
     */
    private fun selectedUserCountry(){
        val officeId = viewModel.countryUseCase.datosPersonalesSing.datosPersonales?.datosPersonales?.datosEmpleado?.officeid
        val office = if(officeId!=null) viewModel.getOffice(officeId) else null
        val country = if(office!=null)viewModel.getCountry(office.countryId) else null
        var offices = country?.offices ?: viewModel.allOffices

        adapterOffice = ArrayAdapter(instance!!, R.layout.layout_spinner_item, offices ?: emptyList())
        adapterOffice.setDropDownViewResource(R.layout.spinner_item_dropdown)
        findViewById<NoDefaultSpinner>(R.id.city_filter).adapter = adapterOffice

        if(country!=null){
            findViewById<NoDefaultSpinner>(R.id.country_filter).setSelection(viewModel.selectCountry(country!!.id))
        }else{
            viewModel.selectCountryNoCountry()
        }
        if(office!=null){
            findViewById<NoDefaultSpinner>(R.id.city_filter).setSelection(viewModel.selectOffice(office!!))
        }else{
            viewModel.selectOfficeNoOffice()
        }

    }




    fun showFilterButton(){
        btnFilter.visibility = View.VISIBLE
    }
    /**
     * Hiding the button also collapses the panel, so the panel is never left open without its
     * toggle.
     */
    fun hideFilterButton(){
        btnFilter.visibility = View.INVISIBLE
        collapsedFilter()
    }
    fun toogleFilter(){
        if(filterModule.visibility == View.VISIBLE){
            collapsedFilter()
        }else{
            expandFilter()
        }
    }
    /**
     * The icon switches to the back arrow while the panel is open. On the first expand only, after
     * 100 ms, the office spinner is filled with allOffices when no datosPersonales are loaded;
     * allOffices!! throws if that list is still null.
     */
    fun expandFilter(){
        btnFilter.setImageResource(R.drawable.ic_arrow_back_2)
        filterModule.visibility = View.VISIBLE
        if(firstTime) {
            firstTime=false
            Handler().postDelayed({
                if(viewModel.countryUseCase.datosPersonalesSing.datosPersonales==null){
                    adapterOffice = ArrayAdapter(instance!!, R.layout.layout_spinner_item, viewModel.allOffices!!)
                    adapterOffice.setDropDownViewResource(R.layout.spinner_item_dropdown)
                    findViewById<NoDefaultSpinner>(R.id.city_filter).adapter = adapterOffice
                }
            },100)
        }
    }
    /**
     * GONE removes the panel from layout, unlike the INVISIBLE state it starts with; the icon
     * returns to the magnifier.
     */
    fun collapsedFilter(){
        btnFilter.setImageResource(R.drawable.lupa)
        filterModule.visibility = View.GONE
    }
    companion object{
        var idOfficeDefault: String? = null
        var idCountryDefault: String? = null
        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever no MainActivity is
         * alive.
         */
        var instance: MainActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * The bitmap is compressed as PNG, where the quality value of 100 has no effect. The extra
         * is added even when viewToHide is null, as an empty byte array, and onCreate reads it
         * from the same key.
         */
        fun newIntent(context: Context, viewToHide: Bitmap?): Intent {
            val intent = newIntent(
                context
            )
            val streamToHide = ByteArrayOutputStream()
            if (viewToHide != null) viewToHide.compress(
                Bitmap.CompressFormat.PNG,
                100,
                streamToHide
            )
            intent.putExtra(MainActivity.CONSTANTS.FIRST_VIEW_TO_HIDE, streamToHide.toByteArray())
            return intent
        }
    }
}
