package com.quadevio.nomadic.core.di

import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences
import com.quadevio.nomadic.domain.repository.OfficeRepository
import com.quadevio.nomadic.domain.repository.ReservationRepository
import com.quadevio.nomadic.domain.repository.RoomRepository
import com.quadevio.nomadic.domain.repository.WorkplaceRepository
import com.quadevio.nomadic.domain.usecase.app.LanguageDeviceChangedUseCase
import com.quadevio.nomadic.domain.usecase.app.PushNotificationUseCase
import com.quadevio.nomadic.ui.util.ModalFactory
import com.beldenor.library2.core.Quadevio
import com.beldenor.library2.core.di.EApplicationModule
import com.beldenor.library2.domain.repository.QuadevioUserRepository

import dagger.Component

import javax.inject.Singleton

/**
 * Clase para la inyección de dependencias por Dagger. Se genera el componente de aplicación
 * y se listan todas las clases a proveer
 */
@Singleton
@Component(modules = [ApplicationModule::class, EApplicationModule::class, DatabaseModule::class, RepositoryModule::class])
interface ApplicationComponent {

    fun inject(app: NomadicApp)

    /**
     * The returned subcomponent can use every binding in this graph, including those not exposed
     * below.
     */
    fun viewModelComponent(): ViewModelComponent

    /*
    Represents objects needed by external modules / components (libraries or other components).
     */
    fun getModalFactory(): ModalFactory

    /*
    Repositories
     */
    fun getOfficeRepository(): OfficeRepository
    /**
     * A dependent component such as ActivityComponent sees only the types returned by these
     * methods. A repository left out here cannot be injected into activities or fragments.
     */
    fun getReservationRepository(): ReservationRepository
    fun getWorkplaceRepository(): WorkplaceRepository
    fun getRoomRepository(): RoomRepository
    /*
    Use cases
     */
    val languageDeviceChangedUseCase: LanguageDeviceChangedUseCase
    val pushNotificationChangeUseCase: PushNotificationUseCase
    fun getQuadevioUserRepository(): QuadevioUserRepository

    fun getQuadevio(): Quadevio

    fun getSharedPreferences(): NomadicPreferences

}
