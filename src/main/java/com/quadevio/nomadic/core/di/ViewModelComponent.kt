/*
 * A Dagger subcomponent that fills the @Inject members of each screen's view model: a view model
 * gets an instance of this component and calls inject(this), and Dagger generates the code behind
 * every overload. It declares no builder or factory of its own, so an instance has to come from a
 * parent component. Bindings marked with the @PerActivity scope are created once per instance of
 * this component and shared by every view model injected through that instance.
 */
package com.quadevio.nomadic.core.di

import com.quadevio.nomadic.ui.blueprint.BlueprintViewModel
import com.quadevio.nomadic.ui.checkin.CheckInViewModel
import com.quadevio.nomadic.ui.help.HelpViewModel
import com.quadevio.nomadic.ui.login.LoginViewModel
import com.quadevio.nomadic.ui.logout.LogoutViewModel
import com.quadevio.nomadic.ui.main.MainViewModel
import com.quadevio.nomadic.ui.map.MapViewModel
import com.quadevio.nomadic.ui.myreservations.MyReservationViewModel
import com.quadevio.nomadic.ui.offices.OfficesViewModel
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituViewModel
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormViewModel
import com.quadevio.nomadic.ui.reserveroomresponse.RoomResponseViewModel
import com.quadevio.nomadic.ui.reserveroomresponse.error_response.ReserveRoomErrorViewModel
import com.quadevio.nomadic.ui.reserveroomresponse.success_response.ReserveRoomSuccessViewModel
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceViewModel
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormViewModel
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingViewModel
import com.quadevio.nomadic.ui.reserveworkspace.response.ReserveResponseViewModel
import com.quadevio.nomadic.ui.reserveworkspace.select_workspace.ReserveFormManualViewModel
import com.quadevio.nomadic.ui.splash.SplashViewModel

import dagger.Subcomponent

/**
 * The scope ties scoped bindings to the lifetime of one component instance. Two view models
 * injected through the same instance share those objects, while a new component instance creates
 * new ones.
 */
@PerActivity
@Subcomponent
interface ViewModelComponent {
    /* Splash */
    fun inject(splashViewModel: SplashViewModel)

    /* Login */
    fun inject(loginViewModel: LoginViewModel)

    /* Main */
    fun inject(mainViewModel: MainViewModel)

    /* My Reservations */
    fun inject(myReservationViewModel: MyReservationViewModel)

    /* Check In */
    fun inject(checkInViewModel: CheckInViewModel)

    /**
     * Dagger chooses the overload by the static type of the argument. A view model passed in as a
     * supertype would only get that supertype's fields injected, so each class needs its own
     * overload, as in this one.
     */
    fun inject(reserveWorkspaceViewModel: ReserveWorkspaceViewModel)

    /* Logout */
    fun inject(logoutViewModel: LogoutViewModel)

    /* Map Building */
    fun inject(mapViewModel: MapViewModel)

    /* Office */
    fun inject(officesViewModel: OfficesViewModel)

    /* In Situ Reserve */
    fun inject(reserveInSituViewModel: ReserveInSituViewModel)

    /* Blueprint */
    fun inject(blueprintViewModel: BlueprintViewModel)

    /* Room Reserve */
    fun inject(reserveRoomFormViewModel: ReserveRoomFormViewModel)

    /**
     * The room-reservation response, error and success view models each have their own overload,
     * even though they share a package prefix. Members injection does not reach subclasses or
     * sibling classes.
     */
    fun inject(reserveRoomResponseViewModel: RoomResponseViewModel)

    fun inject(reserveRoomErrorViewModel: ReserveRoomErrorViewModel)

    fun inject(reserveRoomSuccessViewModel: ReserveRoomSuccessViewModel)

    fun inject(reserveFormViewModel: ReserveFormViewModel)

    fun inject(reserveLoadingViewModel: ReserveLoadingViewModel)

    fun inject(reserveResponseViewModel: ReserveResponseViewModel)

    fun inject(reserveFormManualViewModel: ReserveFormManualViewModel)

    /* Help */
    fun inject(helpViewModel: HelpViewModel)
}
