/*
 * Drives the main screen: startup checks, navigation from the top menu and bottom bar, QR
 * check-in, country and office selection and an app-version check. Results reach the view through
 * observable event fields, not return values. The constructor injects the use cases, reads the
 * current user and the first-start flag, may raise first-run help or a rooted-device warning, then
 * checks for an opened push notification and refreshes the user in the background. A reservation
 * taken from a notification or set by the view is held in selectedReservation until onQRRead
 * passes it to check-in. Most work runs asynchronously, and callbacks or coroutines post their
 * results to the events.
 */
package com.quadevio.nomadic.ui.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.quadevio.movilidadit.versioncontrol.data.repository.AppVersionDataRepository
import com.quadevio.nomadic.data.source.remote.model.Country
import com.quadevio.nomadic.data.source.remote.model.Office
import com.quadevio.nomadic.domain.exception.QRNotValidException
import com.quadevio.nomadic.domain.model.City
import com.quadevio.nomadic.domain.model.Reservation
import com.quadevio.nomadic.domain.model.UserData
import com.quadevio.nomadic.domain.model.Workplace
import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase
import com.quadevio.nomadic.domain.usecase.app.HelpUseCase
import com.quadevio.nomadic.domain.usecase.app.PushNotificationUseCase
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase
import com.quadevio.nomadic.domain.usecase.location.LocationUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MakeCheckInUseCase
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase
import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase
import com.quadevio.nomadic.domain.usecase.user.LogoutUseCase
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase
import com.quadevio.nomadic.domain.usecase.user.RefreshUserUseCase
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel
import com.quadevio.nomadic.ui.base.SingleLiveEvent
import com.quadevio.nomadic.core.END_HOUR_FOR_RESERVATION
import com.beldenor.library2.core.util.DeviceUtil
import com.beldenor.library2.domain.exception.HttpException
import com.beldenor.library2.domain.exception.NoConnectionException
import com.beldenor.library2.domain.exception.UnauthorizedException
import com.beldenor.library2.domain.usecase.UseCase
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainViewModel(private val mApp: Application) : ParentViewModel(mApp) {
    @Inject
    lateinit var logoutUseCase: LogoutUseCase
    @Inject
    lateinit var myProfileUseCase: MyProfileUseCase
    @Inject
    lateinit var myReservationsUseCase: MyReservationsUseCase
    @Inject
    lateinit var firstStartUseCase: FirstStartUseCase
    @Inject
    lateinit var makeCheckInUseCase: MakeCheckInUseCase
    @Inject
    lateinit var startAppUseCase: StartAppUseCase
    @Inject
    lateinit var refreshUserUseCase: RefreshUserUseCase
    @Inject
    lateinit var checkLoginUseCase: CheckLoginUseCase
    @Inject
    lateinit var pushNotificationUseCase: PushNotificationUseCase
    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase
    @Inject
    lateinit var locationUseCase: LocationUseCase
    @Inject
    lateinit var countryUseCase: CountryUseCase
    @Inject
    lateinit var helpUseCase: HelpUseCase

    /**
     * Events fired by the methods below. Boolean ones carry a flag that tells cases apart. Void
     * ones carry no payload and are fired either with call() or with postValue(null). postValue
     * lets background callbacks deliver on the main thread.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Posted true when returning from reserving a workplace and false from showHome(). The bottom
     * bar fires it with call(), so observers can tell the source by the payload.
     */
    val showHome = SingleLiveEvent<Boolean>()
    val showLogin = SingleLiveEvent<Void>()
    val showSearchForm = SingleLiveEvent<Void>()
    val showRoomForm = SingleLiveEvent<Void>()
    val showQRView = SingleLiveEvent<Void>()
    val showHelpWithDelay = SingleLiveEvent<Boolean>()
    val goToCheckInScreen = SingleLiveEvent<Reservation>()
    val goToReserveInSituScreen = SingleLiveEvent<Workplace>()
    val goToPrivacyScreen = SingleLiveEvent<Void>()
    val openUrlSupport = SingleLiveEvent<Void>()
    val goToTermsUseScreen = SingleLiveEvent<Void>()
    val showLogoutModal = SingleLiveEvent<Void>()
    val openMailClient = SingleLiveEvent<String>()
    val showQRNotValidModal = SingleLiveEvent<Void>()
    val showQRNotFoundModal = SingleLiveEvent<String>()
    val showReservationAlreadyCheckedModal = SingleLiveEvent<Void>()
    val showReservationInSituNotAvailableModal = SingleLiveEvent<Void>()
    val showRootedDeviceModal = SingleLiveEvent<Void>()
    val showServerErrorModal = SingleLiveEvent<Boolean>()
    val showSessionExpiredModal = SingleLiveEvent<Void>()
    val showUpdateApp = SingleLiveEvent<Boolean>()
    val showLocationPermission = SingleLiveEvent<Void>()
    val goToSettings = SingleLiveEvent<Void>()
    val showHelpFirstTime = SingleLiveEvent<Boolean>()
    /**
     * Filled only on a successful country load. Nothing is posted when loading fails.
     */
    val countryList = SingleLiveEvent<List<Country>>()
    val cityList = SingleLiveEvent<List<Office>?>()
    val indexCountry = SingleLiveEvent<Int?>()
    val indexCity = SingleLiveEvent<Int?>()

    /**
     * Set from an opened push notification or by setSelectedReservation, then passed to check-in.
     * It is cleared after a check-in succeeds or fails, but kept when the QR leads to the
     * reserve-in-situ screen.
     */
    private var selectedReservation: Reservation? = null

    private var ciudades: ArrayList<City>? = null

    /**
     * Read at construction and again after login. Its accountName keys the per-account first-run checks.
     */
    private var employee: UserData

    private val repository: AppVersionDataRepository

    /**
     * The repository is created before injection. inject must run before authenticationUseCase and
     * firstStartUseCase are touched, or the lateinit fields throw
     * UninitializedPropertyAccessException.
     */
    init {
        repository = AppVersionDataRepository()
        viewModelComponent.inject(this)

        employee = authenticationUseCase.getUserData()
        // Read once: the flag is cleared by the read.
        val firstStart = firstStartUseCase.isFirstStart()
        // First-time help needs both the per-account tutorial flag and the app-wide first-start flag.
        if (firstStartUseCase.isFirstTutorial(employee.accountName)) {
            if (firstStart) {
                showHelpFirstTime.postValue(true)
            }
        }
        // The rooted-device warning is shown only on a first start, so it appears at most once per
        // first-start flag.
        if (DeviceUtil.isDeviceRooted) {
            if (firstStart) {
                showRootedDeviceModal.call()
            }
        }
        //Mirar si el usuario ha abierto de la notificación push o ha dado normalmente.
        checkNotificationWasOpened()

        // Runs in the background. Its result is only logged, and nothing here waits for it.
        refreshProfile()
    }

    //region ========== Public  ========================================================================
    fun onNewIntent(intent: Intent) {
        // A missing extra gives null, which falls through to the notification check.
        val action = intent.getStringExtra("INTENT_STATUS")
        if (action == "SESSION_EXPIRED_ERROR") {
            // Logout is started with empty callbacks and login is shown at once, without waiting
            // for the logout to finish.
            logoutUseCase.executeAsync(UseCase.None(), {},
                    {},
                    mApp.baseContext
            )
            showLogin.call()
        } else {
            checkNotificationWasOpened()
        }
    }

    fun onBackFromReserveWorkplace() {
        showHome.postValue(true)
    }

    fun selectOfficeNoOffice(): Int {
        return countryUseCase.selectOfficeNoOffice()
    }

    fun selectCountryNoCountry(): Int {
        return countryUseCase.selectCountryNoCountry()
    }

    fun onMenuOptionClicked(menuOption: MainTopMenu.MenuOption) {
        when (menuOption) {
            MainTopMenu.MenuOption.HELP -> showHelpWithDelay.call()
            MainTopMenu.MenuOption.PRIVACY_POLICY -> goToPrivacyScreen.call()
            MainTopMenu.MenuOption.TERMS_OF_USE -> goToTermsUseScreen.call()
            MainTopMenu.MenuOption.SUPPORT -> openUrlSupport.call()
            MainTopMenu.MenuOption.LOGOUT -> showLogoutModal.call()
        }
    }

    /**
     * ROOMS_FORM opens the room form if the stored acceptance flag is set or the fine-location
     * permission is granted. Otherwise it asks for the permission first. The stored flag alone is
     * enough, even if the permission was later refused.
     */
    fun onMainBarClicked(option: MainBar.MainBarOption) {
        when (option) {
            MainBar.MainBarOption.MY_RESERVATIONS -> showHome.call()
            MainBar.MainBarOption.SEARCH_FORM -> showSearchForm.call()
            MainBar.MainBarOption.ROOMS_FORM -> if (locationUseCase.isLocationAccepted() ||
                ContextCompat.checkSelfPermission(mApp, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) showRoomForm.call() else showLocationPermission.call()
            MainBar.MainBarOption.QR_VIEWER -> onQRBarButtonClicked()
        }
    }

    /**
     * Choosing settings stores true before the user has granted anything, so later ROOMS_FORM
     * clicks skip the prompt. Declining stores false but still opens the room form.
     */
    fun onLocationPermissionModalClicked(settings: Boolean) {
        if (settings) {
            locationUseCase.setLocationAccepted(true)
            goToSettings.call()
        } else {
            locationUseCase.setLocationAccepted(false)
            showRoomForm.call()
        }
    }

    /**
     * The room form opens whatever the answer. Only the stored flag differs.
     */
    fun onLocationPermissionResult(isAccepted: Boolean) {
        locationUseCase.setLocationAccepted(isAccepted)
        showRoomForm.postValue(null)
    }

    fun onLogoutModalClosed() {
        // Uses the profile use case. Login is shown only from its error callback, and the success
        // callback does nothing.
        myProfileUseCase.executeAsync(UseCase.None(), {},
                {
                    showLogin.call()
                },
                mApp.baseContext
        )
    }
    //endregion

    //region ========== QR  ========================================================================
    private fun onQRBarButtonClicked() {
        // Only the hour counts, 0 to 23, and minutes are ignored. With a limit of H, the QR view
        // is offered until H-1:59, and from H:00 the not-available modal is shown instead.
        val cal = Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        if (hour < END_HOUR_FOR_RESERVATION) {
            showQRView.call()
        } else {
            showReservationInSituNotAvailableModal.call()
        }
    }

    /**
     * makeCheckInUseCase takes four callbacks, in this order: check-in done (opens the check-in
     * screen), already checked (modal), workplace to reserve on the spot (opens that screen) and
     * failure. Each callback turns loading off first.
     */
    fun onQRRead(qrData: String) {
        Timber.d("MainViewModel.onQRRead($qrData)")
        loading.postValue(true)
        makeCheckInUseCase.executeAsync(qrData, selectedReservation,
                {
                    selectedReservation = null
                    loading.postValue(false)
                    goToCheckInScreen.postValue(it)
                },
                {
                    loading.postValue(false)
                    showReservationAlreadyCheckedModal.call()
                },
                {
                    loading.postValue(false)
                    goToReserveInSituScreen.postValue(it)
                },
                {
                    selectedReservation = null
                    loading.postValue(false)
                    // Branches are tested in order, so a subtype of an exception listed earlier
                    // takes the earlier branch. HttpException shows its message. Any other
                    // exception refreshes the reservation list and posts true to the server-error
                    // event, while NoConnectionException fires that event with call().
                    when (it) {
                        is UnauthorizedException -> {
                            showSessionExpiredModal.call()
                        }
                        is QRNotValidException -> {
                            showQRNotValidModal.call()
                        }
                        is NoConnectionException -> {
                            showServerErrorModal.call()
                        }
                        is HttpException -> {
                            showQRNotFoundModal.postValue(it.message)
                        }
                        else -> {
                            myReservationsUseCase.fetchMyReservationList()
                            showServerErrorModal.postValue(true)
                        }
                    }
                }
        )
    }
    //endregion

    //region ========== private  ========================================================================
    fun onLoginSuccess() {
        showHome()
    }

    /**
     * Posts false to showHome right away, then reloads the profile. On success it re-reads the
     * user, because login may have changed the account. First-time help is offered only if that
     * account's tutorial flag holds.
     */
    private fun showHome() {
        showHome.postValue(false)
        myProfileUseCase.executeAsync(UseCase.None(),
                {
                    employee = authenticationUseCase.getUserData()
                    if (firstStartUseCase.isFirstTutorial(employee.accountName)) {
                        showHelpWithDelay.postValue(true)
                    }
                },
                {},
                mApp.baseContext
        )
    }

    /**
     * The callback runs only when a notification supplied a reservation. It stores the reservation
     * for the next onQRRead and opens the QR view.
     */
    private fun checkNotificationWasOpened() {
        pushNotificationUseCase.checkNotificationWasOpened { reservation ->
            selectedReservation = reservation
            showQRView.call()
        }
    }

    private fun refreshProfile() {
        refreshUserUseCase.executeAsync(UseCase.None(),
                { Timber.i("Refresh OK") },
                { Timber.e(it) },
                mApp.baseContext
        )
    }

    /**
     * The error callback is empty, so a failed load leaves countryList untouched and tells the
     * view nothing.
     */
    fun loadCountrys() {
        countryUseCase.getCountryAndCity(object : CountryUseCase.OnCountryReceived {
            override fun onSuccess(paises: List<Country>) {
                countryList.postValue(paises)
            }

            override fun onError() {}
        })
    }

    fun selectCountry(country: Country) {
        countryUseCase.selectCountryPosition(country)
    }

    /**
     * Unlike the overload above, this one looks the country up by id and returns the position from
     * the use case.
     */
    fun selectCountry(id: String): Int {
        return countryUseCase.selectCountryPosition(id)
    }

    fun selectOffice(office: Office): Int {
        return countryUseCase.selectOffice(office)
    }

    /**
     * Posts the given country's own office list. cityList can also receive null when a country has
     * no offices.
     */
    fun loadOffices(country: Country?) {
        cityList.postValue(country!!.offices)
    }

    fun getOffice(id: String): Office {
        return countryUseCase.getOffice(id)
    }

    fun getOfficeSelectedPosition(): Int {
        return countryUseCase.getIndexOffice()
    }

    fun myWorkPlaceReservationDateList(): List<Calendar> {
        myWorkPlaceReservationList()
        val list = ArrayList<Calendar>()
        return list
    }

    /**
     * Drops room reservations and keeps the remaining ones in their original order. An empty
     * source gives an empty list.
     */
    fun myWorkPlaceReservationList(): List<Reservation?> {
        val reservations = myReservationsUseCase.myReservationList()
        val list = ArrayList<Reservation?>()
        for (r in reservations) {
            if (!r.isRoom) {
                list.add(r)
            }
        }
        return list
    }

    fun getCountry(id: String?): Country? {
        return countryUseCase.getCountry(id)
    }

    val allOffices: List<Office?>?
        get() = countryUseCase.allOffices

    fun setSelectionOfficeByPosition(index: Int) {
        countryUseCase.setSelectionOfficeByPosition(index)
    }

    fun setSelectedReservation(reservation: Reservation) {
        selectedReservation = reservation
    }

    //region update version -----------------------------------------------
    fun updateVersion() {
        // Starts on Main and moves to IO for the network call. It returns to Main to compare
        // versions and post the result.
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
            try {
                withContext(Dispatchers.IO) {
                    try {
                        // The first argument is a fixed literal passed through as is.
                        val response = repository.getAppVersionADFS("1000",
                                authenticationUseCase.accessToken, mApp)
                        withContext(Dispatchers.Main) {
                            // needUpdate compares the local VCO_VERSION with the serviceName of
                            // the first service in the response. An empty service list throws
                            // inside the inner try and is only logged, so showUpdateApp is not
                            // posted.
                            val updateAppVal = repository.needUpdate(VCO_VERSION,
                                    response.service.get(0).serviceName)
                            showUpdateApp.postValue(updateAppVal)
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            Timber.e(e, "MainViewModel.updateVersion()")
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "MainViewModel.updateVersion()")
            }
        }
    }

    /**
     * The three version-control getters return the Int values the repository supplies for the
     * update dialog's title, message and button.
     */
    val versionControlStringTitle: Int
        get() {
            return repository!!.getStringTitle()
        }

    val versionControlStringMessage: Int
        get() {
            return repository!!.getStringMessage()
        }

    val versionControlStringButton: Int
        get() {
            return repository!!.getStringButton()
        }

    companion object {
        /**
         * Local version string that updateVersion compares against the server's reply.
         */
        private val VCO_VERSION = "2.1.34"
    }


}
