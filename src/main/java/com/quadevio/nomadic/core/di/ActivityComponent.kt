/*
 * Declares the per-activity Dagger component that fills the @Inject fields of the app's activities
 * and fragments. It depends on ApplicationComponent instead of listing modules, so it can hand out
 * only what ApplicationComponent exposes through its provision methods. A new dependency must be
 * exposed there first. Bindings scoped @PerActivity live as long as the component instance that
 * built them.
 */
package com.quadevio.nomadic.core.di

import com.quadevio.nomadic.ui.blueprint.BlueprintActivity
import com.quadevio.nomadic.ui.login.LoginActivity
import com.quadevio.nomadic.ui.main.MainActivity
import com.quadevio.nomadic.ui.myreservations.MyReservationsFragment
import com.quadevio.nomadic.ui.offices.OfficesFragment
import com.quadevio.nomadic.ui.qrvisor.QRVisorFragment
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituActivity
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormFragment
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormFragment
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingFragment

import dagger.Component

/**
 * Este es el componente Activity de dagger. En él se deben particularizar las clases que
 * requieren inyección.
 */

@PerActivity
@Component(dependencies = [ApplicationComponent::class])
interface ActivityComponent {

    /*
    Inject methods start*/

    fun inject(blueprintActivity: BlueprintActivity)
    /**
     * Dagger injects by the declared parameter type, so a subclass passed here receives only that
     * class's fields. Each new screen needs its own overload.
     */
    fun inject(loginActivity: LoginActivity)
    fun inject(mainActivity: MainActivity)
    fun inject(myReservationsFragment: MyReservationsFragment)
    fun inject(officesFragment: OfficesFragment)
    fun inject(qrVisorFragment: QRVisorFragment)
    fun inject(reserveInSituActivity: ReserveInSituActivity)
    fun inject(reserveRoomFormFragment: ReserveRoomFormFragment)
    fun inject(reserveFormFragment: ReserveFormFragment)
    fun inject(reserveLoadingFragment: ReserveLoadingFragment)
    /*Inject methods end*/
}
