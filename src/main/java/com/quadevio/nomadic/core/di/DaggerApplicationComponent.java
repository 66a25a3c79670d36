/*
 * Builds the application's object graph and hands pieces of it out. The Builder collects four
 * modules, and build() checks the required ones. The constructor then runs initialize, which
 * assigns one Provider field per binding in dependency order. Nearly all of those fields are
 * wrapped in DoubleCheck, so each yields one instance for the life of this component. The outer
 * getters return those shared instances. viewModelComponent returns an inner component that builds
 * new use cases from them on each request and sets them into view model fields through the
 * MembersInjector classes, so callers use Builder setters, then build(), then getters or inject.
 */
package com.quadevio.nomadic.core.di;

import android.content.SharedPreferences;

import com.quadevio.nomadic.core.NomadicApp;
import com.quadevio.nomadic.data.source.FreeSeatingDataSource;
import com.quadevio.nomadic.data.source.MyReservationsDataSource;
import com.quadevio.nomadic.data.source.OfficesDataSource;
import com.quadevio.nomadic.data.source.local.NomadicLocalData;
import com.quadevio.nomadic.data.source.local.NomadicLocalData_Factory;
import com.quadevio.nomadic.data.source.local.db.AppDatabase;
import com.quadevio.nomadic.data.source.local.preferences.NomadicPreferences;
import com.quadevio.nomadic.data.source.location.LocationProvider;
import com.quadevio.nomadic.data.source.notification.NotificationProvider;
import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing;
import com.quadevio.nomadic.data.source.remote.model.DatosPersonalesSing_Factory;
import com.quadevio.nomadic.data.source.security.SecurityProvider;
import com.quadevio.nomadic.domain.model.SearchRoom;
import com.quadevio.nomadic.domain.model.SearchRoom_Factory;
import com.quadevio.nomadic.domain.model.SearchWorkplace;
import com.quadevio.nomadic.domain.model.SearchWorkplace_Factory;
import com.quadevio.nomadic.domain.repository.BlueprintRepository;
import com.quadevio.nomadic.domain.repository.CountryRepository;
import com.quadevio.nomadic.domain.repository.CountryRoomsRepository;
import com.quadevio.nomadic.domain.repository.LocationRepository;
import com.quadevio.nomadic.domain.repository.NomadicAppRepository;
import com.quadevio.nomadic.domain.repository.OfficeRepository;
import com.quadevio.nomadic.domain.repository.ReservationRepository;
import com.quadevio.nomadic.domain.repository.RoomBuildingRepository;
import com.quadevio.nomadic.domain.repository.RoomRepository;
import com.quadevio.nomadic.domain.repository.SecurityRepository;
import com.quadevio.nomadic.domain.repository.UserRepository;
import com.quadevio.nomadic.domain.repository.WorkplaceRepository;
import com.quadevio.nomadic.domain.usecase.AuthenticationUseCase;
import com.quadevio.nomadic.domain.usecase.CountryRooms.CountryRoomsUseCase;
import com.quadevio.nomadic.domain.usecase.CountryRooms.CountryRoomsUseCase_Factory;
import com.quadevio.nomadic.domain.usecase.CountryRooms.CountryRoomsUseCase_MembersInjector;
import com.quadevio.nomadic.domain.usecase.app.FirstStartUseCase;
import com.quadevio.nomadic.domain.usecase.app.HelpUseCase;
import com.quadevio.nomadic.domain.usecase.app.LanguageDeviceChangedUseCase;
import com.quadevio.nomadic.domain.usecase.app.LegalTermsUseCase;
import com.quadevio.nomadic.domain.usecase.app.PushNotificationUseCase;
import com.quadevio.nomadic.domain.usecase.blueprint.GetBuildingBlueprintUseCase;
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase;
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase_Factory;
import com.quadevio.nomadic.domain.usecase.country.CountryUseCase_MembersInjector;
import com.quadevio.nomadic.domain.usecase.location.LocationUseCase;
import com.quadevio.nomadic.domain.usecase.office.OfficeListUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.CancelReservationUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeCheckInUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationCalendarUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationFromSearchingUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeReservationInSituUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeRoomReservationUseCase;
import com.quadevio.nomadic.domain.usecase.reservations.MakeRoomReservationUseCase_Factory;
import com.quadevio.nomadic.domain.usecase.reservations.MakeRoomReservationUseCase_MembersInjector;
import com.quadevio.nomadic.domain.usecase.reservations.MyReservationsUseCase;
import com.quadevio.nomadic.domain.usecase.roombuilding.RoomBuildingUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchRoomUseCase;
import com.quadevio.nomadic.domain.usecase.search.SearchWorkplaceUseCase;
import com.quadevio.nomadic.domain.usecase.search.TryToReserveByWorkplaceUseCase;
import com.quadevio.nomadic.domain.usecase.search.TryToReserveRoomUseCase;
import com.quadevio.nomadic.domain.usecase.search.TryToReserveUseCase;
import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase;
import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase_Factory;
import com.quadevio.nomadic.domain.usecase.user.CheckLoginUseCase_MembersInjector;
import com.quadevio.nomadic.domain.usecase.user.LogoutUseCase;
import com.quadevio.nomadic.domain.usecase.user.MyProfileUseCase;
import com.quadevio.nomadic.domain.usecase.user.RefreshUserUseCase;
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase;
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase_Factory;
import com.quadevio.nomadic.domain.usecase.user.StartAppUseCase_MembersInjector;
import com.quadevio.nomadic.ui.blueprint.BlueprintViewModel;
import com.quadevio.nomadic.ui.blueprint.BlueprintViewModel_MembersInjector;
import com.quadevio.nomadic.ui.checkin.CheckInViewModel;
import com.quadevio.nomadic.ui.checkin.CheckInViewModel_MembersInjector;
import com.quadevio.nomadic.ui.help.HelpViewModel;
import com.quadevio.nomadic.ui.help.HelpViewModel_MembersInjector;
import com.quadevio.nomadic.ui.login.LoginViewModel;
import com.quadevio.nomadic.ui.login.LoginViewModel_MembersInjector;
import com.quadevio.nomadic.ui.logout.LogoutViewModel;
import com.quadevio.nomadic.ui.logout.LogoutViewModel_MembersInjector;
import com.quadevio.nomadic.ui.main.MainViewModel;
import com.quadevio.nomadic.ui.main.MainViewModel_MembersInjector;
import com.quadevio.nomadic.ui.map.MapViewModel;
import com.quadevio.nomadic.ui.map.MapViewModel_MembersInjector;
import com.quadevio.nomadic.ui.myreservations.MyReservationViewModel;
import com.quadevio.nomadic.ui.myreservations.MyReservationViewModel_MembersInjector;
import com.quadevio.nomadic.ui.offices.OfficesViewModel;
import com.quadevio.nomadic.ui.offices.OfficesViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituViewModel;
import com.quadevio.nomadic.ui.reserveinsitu.ReserveInSituViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormViewModel;
import com.quadevio.nomadic.ui.reserveroom.ReserveRoomFormViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveroomresponse.RoomResponseViewModel;
import com.quadevio.nomadic.ui.reserveroomresponse.RoomResponseViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveroomresponse.error_response.ReserveRoomErrorViewModel;
import com.quadevio.nomadic.ui.reserveroomresponse.success_response.ReserveRoomSuccessViewModel;
import com.quadevio.nomadic.ui.reserveroomresponse.success_response.ReserveRoomSuccessViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceViewModel;
import com.quadevio.nomadic.ui.reserveworkspace.ReserveWorkspaceViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormViewModel;
import com.quadevio.nomadic.ui.reserveworkspace.form.ReserveFormViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingViewModel;
import com.quadevio.nomadic.ui.reserveworkspace.loading.ReserveLoadingViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.response.ReserveResponseViewModel;
import com.quadevio.nomadic.ui.reserveworkspace.response.ReserveResponseViewModel_MembersInjector;
import com.quadevio.nomadic.ui.reserveworkspace.select_workspace.ReserveFormManualViewModel;
import com.quadevio.nomadic.ui.reserveworkspace.select_workspace.ReserveFormManualViewModel_MembersInjector;
import com.quadevio.nomadic.ui.splash.SplashViewModel;
import com.quadevio.nomadic.ui.splash.SplashViewModel_MembersInjector;
import com.quadevio.nomadic.ui.util.ModalFactory;
import com.beldenor.library2.core.Quadevio;
import com.beldenor.library2.core.di.EApplicationModule;
import com.beldenor.library2.core.di.EApplicationModule_ProvideApiClientGeneratorFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideAppDatabaseFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideAppLanguageRepositoryFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideAppRepositoryFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideCipherFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideDataSourceFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideECredentialsFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideEPreferencesFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideQuadevioUserRepositoryFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideSecCredentialsFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideSecUserFactory;
import com.beldenor.library2.core.di.EApplicationModule_ProvideSharedPreferencesFactory;
import com.beldenor.library2.data.source.credentials.ESecCredentials;
import com.beldenor.library2.data.source.local.ProfileDataSource;
import com.beldenor.library2.data.source.local.db.QuadevioDatabase;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.data.source.user.ESecUser;
import com.beldenor.library2.data.util.ECipher;
import com.beldenor.library2.domain.repository.AppLanguagesRepository;
import com.beldenor.library2.domain.repository.EAppRepository;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one Provider field per binding. The fields are
 * assigned once in initialize and never reassigned, so every getter and every
 * ViewModelComponentImpl reads the same providers. A second component built from another Builder
 * gets its own separate set of instances.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Root Quadevio object from ApplicationModule. The cipher, API client generator and
     * ECredentials factories all receive this provider, which is why initialize assigns it first.
     */
    private Provider<Quadevio> provideQuadevioProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * Single ECipher shared by EPreferences, ESecCredentials and ESecUser. It is also passed to
     * every NomadicPreferences the module creates, whether through the provider field or through
     * getSharedPreferences.
     */
    private Provider<ECipher> provideCipherProvider;
    private Provider<EPreferences> provideEPreferencesProvider;
    /**
     * The most widely shared binding. The Quadevio user, reservation, office, workplace, app,
     * language, room, user, country, room-building, country-room and blueprint repositories all
     * receive this one provider.
     */
    private Provider<ApiClientGenerator> provideApiClientGeneratorProvider;
    private Provider<ESecCredentials> provideSecCredentialsProvider;
    private Provider<ECredentials> provideECredentialsProvider;
    /**
     * QuadevioDatabase from EApplicationModule. It is a different object from the AppDatabase in
     * provideAppDatabaseProvider2, and the two must not be swapped when wiring new bindings.
     */
    private Provider<QuadevioDatabase> provideAppDatabaseProvider;
    private Provider<ESecUser> provideSecUserProvider;
    private Provider<ProfileDataSource> provideDataSourceProvider;
    private Provider<QuadevioUserRepository> provideQuadevioUserRepositoryProvider;
    /**
     * Database from DatabaseModule, shared by the reservations, offices and free-seating data
     * sources. All three receive the same memoized instance.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider2;
    private Provider<NotificationProvider> provideNotificationProvider;
    private Provider<MyReservationsDataSource> provideMyReservationsDataSourceProvider;
    private Provider<ReservationRepository> provideReservationRepositoryProvider;
    private Provider<OfficesDataSource> provideOfficesDataSourceProvider;
    private Provider<OfficeRepository> provideOfficeRepositoryProvider;
    private Provider<FreeSeatingDataSource> provideFreeSeatingDataSourceProvider;
    private Provider<WorkplaceRepository> provideWorkplaceRepositoryProvider;
    /**
     * QuadevioUserRepository-side EAppRepository. The app's own NomadicAppRepository lives in
     * provideAppRepositoryProvider2. Several use cases take both, in a fixed constructor position
     * each.
     */
    private Provider<EAppRepository> provideAppRepositoryProvider;
    /**
     * The only Provider field not wrapped in DoubleCheck. Each get() asks ApplicationModule for a
     * NomadicPreferences again instead of returning a cached one.
     */
    private Provider<NomadicPreferences> provideNomadicPreferencesProvider;
    private Provider<AppLanguagesRepository> provideAppLanguageRepositoryProvider;
    /**
     * One SearchWorkplace per component. NomadicLocalData, CountryUseCase and CountryRoomsUseCase
     * all receive this same object, so anything one of them stores in it is visible to the others.
     */
    private Provider<SearchWorkplace> searchWorkplaceProvider;
    /**
     * One SearchRoom per component, shared by NomadicLocalData, SearchRoomUseCase,
     * TryToReserveRoomUseCase and MakeRoomReservationUseCase. Data placed in it during one room
     * screen is the same object the later room use cases receive.
     */
    private Provider<SearchRoom> searchRoomProvider;
    private Provider<NomadicLocalData> nomadicLocalDataProvider;
    /**
     * Memoized NomadicAppRepository built from the NomadicPreferences, EPreferences, language
     * repository and NomadicLocalData providers. It is requested by more use cases here than any
     * other single binding except the reservation repository.
     */
    private Provider<NomadicAppRepository> provideAppRepositoryProvider2;
    private Provider<SecurityProvider> provideSecurityProvider;
    private Provider<SecurityRepository> provideSecurityRepositoryProvider;
    /**
     * Kept as a plain module reference rather than a provider because getSharedPreferences calls
     * its provideNomadicPreferences method directly. build() has already rejected a null
     * ApplicationModule, so this field is never null once initialize finishes.
     */
    private ApplicationModule applicationModule;
    private Provider<RoomRepository> provideRoomRepositoryProvider;
    private Provider<UserRepository> provideUserRepositoryProvider;
    /**
     * DatosPersonalesSing singleton, set by field injection into CheckLoginUseCase,
     * CountryUseCase, StartAppUseCase, CountryRoomsUseCase and MakeRoomReservationUseCase. All
     * five hold the same object.
     */
    private Provider<DatosPersonalesSing> datosPersonalesSingProvider;
    /**
     * The fused client and the location request are memoized separately. They are then combined
     * into the LocationProvider, which in turn feeds LocationRepository.
     */
    private Provider<FusedLocationProviderClient> provideFusedClientProvider;
    private Provider<LocationRequest> provideLocationRequestProvider;
    private Provider<LocationProvider> provideLocationProvider;
    private Provider<LocationRepository> provideLocationRepositoryProvider;
    private Provider<CountryRepository> provideCountryRepositoryProvider;
    private Provider<RoomBuildingRepository> provideRoomBuildingRepositoryProvider;
    private Provider<CountryRoomsRepository> provideCountryRoomRepositoryProvider;
    private Provider<BlueprintRepository> provideBlueprintRepositoryProvider;

    /**
     * Private, so the only way to obtain a component is Builder.build(). That guarantees the three
     * required modules are non-null before initialize passes them to the factories.
     */
    private DaggerApplicationComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Returns a fresh Builder with no modules set. ApplicationModule, EApplicationModule and
     * DatabaseModule must be supplied before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires every provider once at construction. Order matters: each factory captures the Provider
     * fields passed to it at create time. A field still null at that moment would be stored as
     * null and fail on the first get(). For example, provideCipherProvider reads
     * provideQuadevioProvider, so that field must be assigned before it. Any new binding has to go
     * after everything it depends on.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider wraps each factory so that the first get() creates the object and
        // every later get() on this component returns that same instance. This line comes first
        // because the cipher, API client and credentials factories capture this provider.
        this.provideQuadevioProvider = DoubleCheck.provider(ApplicationModule_ProvideQuadevioFactory.create(builder.applicationModule));
        this.provideSharedPreferencesProvider = DoubleCheck.provider(EApplicationModule_ProvideSharedPreferencesFactory.create(builder.eApplicationModule));
        this.provideCipherProvider = DoubleCheck.provider(EApplicationModule_ProvideCipherFactory.create(builder.eApplicationModule, provideQuadevioProvider));
        // EPreferences combines SharedPreferences and the cipher, so both assignments above must
        // precede it. Most repositories below then capture this provider as well.
        this.provideEPreferencesProvider = DoubleCheck.provider(EApplicationModule_ProvideEPreferencesFactory.create(builder.eApplicationModule, provideSharedPreferencesProvider, provideCipherProvider));
        this.provideApiClientGeneratorProvider = DoubleCheck.provider(EApplicationModule_ProvideApiClientGeneratorFactory.create(builder.eApplicationModule, provideQuadevioProvider, provideEPreferencesProvider));
        // ESecCredentials also needs EPreferences and the cipher. ECredentials on the next line
        // needs it in turn, along with Quadevio.
        this.provideSecCredentialsProvider = DoubleCheck.provider(EApplicationModule_ProvideSecCredentialsFactory.create(builder.eApplicationModule, provideEPreferencesProvider, provideCipherProvider));
        this.provideECredentialsProvider = DoubleCheck.provider(EApplicationModule_ProvideECredentialsFactory.create(builder.eApplicationModule, provideQuadevioProvider, provideSecCredentialsProvider));
        // QuadevioDatabase needs only the module. It still has to precede ESecUser on the next
        // line and the language repository further down, since both capture this provider.
        this.provideAppDatabaseProvider = DoubleCheck.provider(EApplicationModule_ProvideAppDatabaseFactory.create(builder.eApplicationModule));
        this.provideSecUserProvider = DoubleCheck.provider(EApplicationModule_ProvideSecUserFactory.create(builder.eApplicationModule, provideAppDatabaseProvider, provideCipherProvider));
        this.provideDataSourceProvider = DoubleCheck.provider(EApplicationModule_ProvideDataSourceFactory.create(builder.eApplicationModule, provideSecUserProvider));
        // This repository takes six providers. It must stay below the ApiClientGenerator,
        // ECredentials, ESecUser, ESecCredentials, ProfileDataSource and EPreferences assignments.
        this.provideQuadevioUserRepositoryProvider = DoubleCheck.provider(EApplicationModule_ProvideQuadevioUserRepositoryFactory.create(builder.eApplicationModule, provideApiClientGeneratorProvider, provideECredentialsProvider, provideSecUserProvider, provideSecCredentialsProvider, provideDataSourceProvider, provideEPreferencesProvider));
        // Second database binding, read from the DatabaseModule that build() requires. The three
        // data sources below depend on it.
        this.provideAppDatabaseProvider2 = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(builder.databaseModule));
        this.provideNotificationProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationProviderFactory.create(builder.applicationModule));
        // The only data source here that also takes NotificationProvider. That is why
        // NotificationProvider is assigned on the line just before it.
        this.provideMyReservationsDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideMyReservationsDataSourceFactory.create(builder.applicationModule, provideAppDatabaseProvider2, provideNotificationProvider));
        // The reservation, office and workplace repositories share one argument shape: API client
        // generator, ECredentials, their own data source and EPreferences. Each one needs its data
        // source assigned on the line before it.
        this.provideReservationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReservationRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider, provideECredentialsProvider, provideMyReservationsDataSourceProvider, provideEPreferencesProvider));
        this.provideOfficesDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideOfficesDataSourceFactory.create(builder.applicationModule, provideAppDatabaseProvider2));
        this.provideOfficeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOfficeRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider, provideECredentialsProvider, provideOfficesDataSourceProvider, provideEPreferencesProvider));
        this.provideFreeSeatingDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideFreeSeatingDataSourceFactory.create(builder.applicationModule, provideAppDatabaseProvider2));
        this.provideWorkplaceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWorkplaceRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider, provideECredentialsProvider, provideFreeSeatingDataSourceProvider, provideEPreferencesProvider));
        // EAppRepository needs only the API client generator and ECredentials, so any position
        // after those two assignments would satisfy its dependencies.
        this.provideAppRepositoryProvider = DoubleCheck.provider(EApplicationModule_ProvideAppRepositoryFactory.create(builder.eApplicationModule, provideApiClientGeneratorProvider, provideECredentialsProvider));
        // No DoubleCheck here, so two get() calls produce two separate results of
        // provideNomadicPreferences.
        this.provideNomadicPreferencesProvider = ApplicationModule_ProvideNomadicPreferencesFactory.create(builder.applicationModule, provideCipherProvider);
        // Reads the QuadevioDatabase, not AppDatabase, along with the API client generator,
        // ECredentials and EPreferences.
        this.provideAppLanguageRepositoryProvider = DoubleCheck.provider(EApplicationModule_ProvideAppLanguageRepositoryFactory.create(builder.eApplicationModule, provideApiClientGeneratorProvider, provideECredentialsProvider, provideAppDatabaseProvider, provideEPreferencesProvider));
        // SearchWorkplace and SearchRoom have no module and no arguments. They are memoized here
        // so that one instance of each is shared across the component.
        this.searchWorkplaceProvider = DoubleCheck.provider(SearchWorkplace_Factory.create());
        this.searchRoomProvider = DoubleCheck.provider(SearchRoom_Factory.create());
        // Built from both search models, so both assignments above must come first.
        this.nomadicLocalDataProvider = DoubleCheck.provider(NomadicLocalData_Factory.create(searchWorkplaceProvider, searchRoomProvider));
        // A join point: it needs NomadicPreferences, EPreferences, the language repository and
        // NomadicLocalData, and the security provider on the next line needs it in turn.
        this.provideAppRepositoryProvider2 = DoubleCheck.provider(RepositoryModule_ProvideAppRepositoryFactory.create(builder.repositoryModule, provideNomadicPreferencesProvider, provideEPreferencesProvider, provideAppLanguageRepositoryProvider, nomadicLocalDataProvider));
        // Combines NomadicAppRepository with ESecCredentials. SecurityRepository wraps it on the
        // next line, and many use cases then take that repository.
        this.provideSecurityProvider = DoubleCheck.provider(ApplicationModule_ProvideSecurityProviderFactory.create(builder.applicationModule, provideAppRepositoryProvider2, provideSecCredentialsProvider));
        this.provideSecurityRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSecurityRepositoryFactory.create(builder.repositoryModule, provideSecurityProvider));
        // Assigned here only for getSharedPreferences. No provider reads this field, so its
        // position among the provider assignments has no effect on them.
        this.applicationModule = builder.applicationModule;
        // The room, user, country, room-building and country-room repositories each need only the
        // API client generator, so their order among themselves is free.
        this.provideRoomRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider));
        this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider));
        // Has no dependencies. Memoizing it is what lets every DatosPersonalesSing field injection
        // below receive the same instance.
        this.datosPersonalesSingProvider = DoubleCheck.provider(DatosPersonalesSing_Factory.create());
        this.provideFusedClientProvider = DoubleCheck.provider(ApplicationModule_ProvideFusedClientFactory.create(builder.applicationModule));
        this.provideLocationRequestProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationRequestFactory.create(builder.applicationModule));
        // Needs the fused client and the location request assigned on the two lines above.
        this.provideLocationProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationProviderFactory.create(builder.applicationModule, provideFusedClientProvider, provideLocationRequestProvider));
        this.provideLocationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocationRepositoryFactory.create(builder.repositoryModule, provideLocationProvider));
        this.provideCountryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountryRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider));
        this.provideRoomBuildingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRoomBuildingRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider));
        this.provideCountryRoomRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountryRoomRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider));
        // Unlike the API-only repositories just above, the blueprint repository also reads
        // EPreferences.
        this.provideBlueprintRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBlueprintRepositoryFactory.create(builder.repositoryModule, provideApiClientGeneratorProvider, provideEPreferencesProvider));
    }

    @Override
    public Quadevio getQuadevio() {
        // Returns the memoized Quadevio. The first call on a component creates it if no other
        // binding has requested it yet.
        return provideQuadevioProvider.get();
    }

    @Override
    public void inject(NomadicApp nomadicApp) {

    }

    @Override
    public QuadevioUserRepository getQuadevioUserRepository() {
        // Same instance on every call for the life of this component. It is also the same object
        // the use cases in ViewModelComponentImpl receive.
        return provideQuadevioUserRepositoryProvider.get();
    }

    @Override
    public ReservationRepository getReservationRepository() {
        return provideReservationRepositoryProvider.get();
    }

    @Override
    public OfficeRepository getOfficeRepository() {
        return provideOfficeRepositoryProvider.get();
    }

    @Override
    public WorkplaceRepository getWorkplaceRepository() {
        return provideWorkplaceRepositoryProvider.get();
    }

    @Override
    public PushNotificationUseCase getPushNotificationChangeUseCase() {
        // Builds a new PushNotificationUseCase on each call; only the three repositories inside it
        // are shared. MainViewModel injection also calls this outer method.
        return new PushNotificationUseCase(provideAppRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideReservationRepositoryProvider.get());
    }

    @Override
    public LanguageDeviceChangedUseCase getLanguageDeviceChangedUseCase() {
        // Builds a new instance on each call from seven repositories. NomadicAppRepository goes
        // first and EAppRepository sixth, and the constructor expects them in exactly these
        // positions.
        return new LanguageDeviceChangedUseCase(provideAppRepositoryProvider2.get(), provideAppLanguageRepositoryProvider.get(), provideOfficeRepositoryProvider.get(), provideReservationRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideQuadevioUserRepositoryProvider.get());
    }

    @Override
    public NomadicPreferences getSharedPreferences() {
        // Bypasses the provider field and calls the module directly with the memoized cipher, so
        // each call returns a separate result. If the module returns null, checkNotNull throws a
        // NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(applicationModule.provideNomadicPreferences(provideCipherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ModalFactory getModalFactory() {
        // Returns a new ModalFactory on every call. Nothing in this component keeps or shares it.
        return new ModalFactory();
    }

    @Override
    public RoomRepository getRoomRepository() {
        // Memoized room repository. Every SearchRoomUseCase built for a view model receives this
        // same instance.
        return provideRoomRepositoryProvider.get();
    }

    @Override
    public ViewModelComponent viewModelComponent() {
        // Each call returns a new inner component. Because it is a non-static inner class, it
        // reads this component's provider fields, so all ViewModelComponentImpl objects share the
        // same memoized repositories and search models.
        return new ViewModelComponentImpl();
    }

    /**
     * Collects the modules for build(). The application, EApplication and database modules are
     * required; RepositoryModule is optional.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private EApplicationModule eApplicationModule;
        private DatabaseModule databaseModule;
        private RepositoryModule repositoryModule;

        private Builder() {

        }

        /**
         * Checks the modules in a fixed order and throws IllegalStateException naming the first
         * one missing. For example, a Builder with only ApplicationModule set fails on
         * EApplicationModule. Each successful call creates a new component with its own
         * singletons.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (eApplicationModule == null) {
                throw new IllegalStateException(EApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (databaseModule == null) {
                throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
            }
            if (repositoryModule == null) {
                // Writes the default back into the Builder. After one build(), the default
                // RepositoryModule stays set, and a second build() reuses that same module object.
                this.repositoryModule = new RepositoryModule();
            }
            // The component reads the modules from this Builder only during construction. It keeps
            // no reference to the Builder afterwards.
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Passing null throws NullPointerException right away, so the error points at this
            // call rather than at build(). Calling a setter twice keeps the last value.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder eApplicationModule(EApplicationModule eApplicationModule) {
            this.eApplicationModule = Preconditions.checkNotNull(eApplicationModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }
    }

    /**
     * Creates use cases on demand and sets them into view model fields. Every use-case getter
     * builds a new object, so no two view models share a use case, while the repositories and
     * search models inside them are shared.
     */
    private final class ViewModelComponentImpl implements ViewModelComponent {
        @Override
        public void inject(SplashViewModel splashViewModel) {
            // Splash receives only a CheckLoginUseCase, already carrying its injected
            // DatosPersonalesSing.
            injectSplashViewModel(splashViewModel);
        }

        @Override
        public void inject(MainViewModel mainViewModel) {
            injectMainViewModel(mainViewModel);
        }

        @Override
        public void inject(LoginViewModel loginViewModel) {
            injectLoginViewModel(loginViewModel);
        }

        @Override
        public void inject(MyReservationViewModel myReservationViewModel) {
            injectMyReservationViewModel(myReservationViewModel);
        }

        @Override
        public void inject(OfficesViewModel officesViewModel) {
            injectOfficesViewModel(officesViewModel);
        }

        @Override
        public void inject(ReserveWorkspaceViewModel reserveWorkspaceViewModel) {
            injectReserveWorkspaceViewModel(reserveWorkspaceViewModel);
        }

        @Override
        public void inject(ReserveRoomFormViewModel reserveRoomFormViewModel) {
            injectReserveRoomFormViewModel(reserveRoomFormViewModel);
        }

        @Override
        public void inject(ReserveRoomSuccessViewModel reserveRoomSuccessViewModel) {
            injectReserveRoomSuccessViewModel(reserveRoomSuccessViewModel);
        }

        @Override
        public void inject(ReserveRoomErrorViewModel reserveRoomErrorViewModel) {

        }

        @Override
        public void inject(MapViewModel mapViewModel) {
            injectMapViewModel(mapViewModel);
        }

        @Override
        public void inject(ReserveFormViewModel reserveFormViewModel) {
            injectReserveFormViewModel(reserveFormViewModel);
        }

        @Override
        public void inject(ReserveFormManualViewModel reserveFormManualViewModel) {
            injectReserveFormManualViewModel(reserveFormManualViewModel);
        }

        @Override
        public void inject(ReserveLoadingViewModel reserveLoadingViewModel) {
            injectReserveLoadingViewModel(reserveLoadingViewModel);
        }

        @Override
        public void inject(ReserveResponseViewModel reserveResponseViewModel) {
            injectReserveResponseViewModel(reserveResponseViewModel);
        }

        @Override
        public void inject(ReserveInSituViewModel reserveInSituViewModel) {
            injectReserveInSituViewModel(reserveInSituViewModel);
        }

        @Override
        public void inject(CheckInViewModel checkInViewModel) {
            injectCheckInViewModel(checkInViewModel);
        }

        @Override
        public void inject(LogoutViewModel logoutViewModel) {
            injectLogoutViewModel(logoutViewModel);
        }

        @Override
        public void inject(HelpViewModel helpViewModel) {
            injectHelpViewModel(helpViewModel);
        }

        @Override
        public void inject(RoomResponseViewModel roomResponseViewModel) {
            injectRoomResponseViewModel(roomResponseViewModel);
        }

        @Override
        public void inject(BlueprintViewModel blueprintViewModel) {
            injectBlueprintViewModel(blueprintViewModel);
        }

        /**
         * Built through the factory's static method with seven repositories, then passed through
         * field injection. The returned use case therefore has DatosPersonalesSing set before any
         * view model receives it.
         */
        private CheckLoginUseCase getCheckLoginUseCase() {
            return injectCheckLoginUseCase(CheckLoginUseCase_Factory.newCheckLoginUseCase(provideQuadevioUserRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideReservationRepositoryProvider.get(), provideOfficeRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideUserRepositoryProvider.get()));
        }

        private RefreshUserUseCase getRefreshUserUseCase() {
            // The QuadevioUserRepository is passed twice, in the first and last positions. Both
            // arguments are the same memoized instance.
            return new RefreshUserUseCase(provideQuadevioUserRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideReservationRepositoryProvider.get(), provideQuadevioUserRepositoryProvider.get());
        }

        private MyProfileUseCase getMyProfileUseCase() {
            // As in RefreshUserUseCase, the first and third arguments are the same memoized
            // QuadevioUserRepository.
            return new MyProfileUseCase(provideQuadevioUserRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideQuadevioUserRepositoryProvider.get(), provideReservationRepositoryProvider.get(), provideSecurityRepositoryProvider.get());
        }

        /**
         * Receives both NomadicAppRepository and EAppRepository, in the second and third
         * positions.
         */
        private LogoutUseCase getLogoutUseCase() {
            return new LogoutUseCase(provideQuadevioUserRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideAppRepositoryProvider.get(), provideReservationRepositoryProvider.get(), provideSecurityRepositoryProvider.get());
        }

        /**
         * Depends only on the reservation repository. The Main, MyReservation, ReserveForm,
         * ReserveInSitu and CheckIn view models each get their own instance from here.
         */
        private MyReservationsUseCase getMyReservationsUseCase() {
            return new MyReservationsUseCase(provideReservationRepositoryProvider.get());
        }

        /**
         * Check-in needs both the reservation and the workplace repository.
         */
        private MakeCheckInUseCase getMakeCheckInUseCase() {
            return new MakeCheckInUseCase(provideReservationRepositoryProvider.get(), provideWorkplaceRepositoryProvider.get());
        }

        private FirstStartUseCase getFirstStartUseCase() {
            return new FirstStartUseCase(provideAppRepositoryProvider2.get());
        }

        private HelpUseCase getHelpUseCase() {
            return new HelpUseCase(provideAppRepositoryProvider2.get());
        }

        private AuthenticationUseCase getAuthenticationUseCase() {
            return new AuthenticationUseCase(provideAppRepositoryProvider2.get(), provideSecurityRepositoryProvider.get());
        }

        /**
         * Combines the location repository with NomadicAppRepository. It is used by the Main and
         * ReserveRoomForm view models.
         */
        private LocationUseCase getLocationUseCase() {
            return new LocationUseCase(provideLocationRepositoryProvider.get(), provideAppRepositoryProvider2.get());
        }

        /**
         * Construction followed by field injection: the factory builds it from three repositories,
         * then the shared SearchWorkplace and DatosPersonalesSing are set. Seven view model
         * injectors request it.
         */
        private CountryUseCase getCountryUseCase() {
            return injectCountryUseCase(CountryUseCase_Factory.newCountryUseCase(provideAppRepositoryProvider2.get(), provideCountryRepositoryProvider.get(), provideWorkplaceRepositoryProvider.get()));
        }

        private StartAppUseCase getStartAppUseCase() {
            // Nine constructor arguments, including the NomadicAppRepository in the second and
            // eighth positions and the QuadevioUserRepository in the first and ninth. Repeated
            // arguments are the same memoized object. Field injection of DatosPersonalesSing
            // follows.
            return injectStartAppUseCase(StartAppUseCase_Factory.newStartAppUseCase(provideQuadevioUserRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideReservationRepositoryProvider.get(), provideOfficeRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideQuadevioUserRepositoryProvider.get()));
        }

        private LegalTermsUseCase getLegalTermsUseCase() {
            return new LegalTermsUseCase(provideAppRepositoryProvider2.get());
        }

        private CancelReservationUseCase getCancelReservationUseCase() {
            return new CancelReservationUseCase(provideReservationRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideQuadevioUserRepositoryProvider.get());
        }

        private OfficeListUseCase getOfficeListUseCase() {
            return new OfficeListUseCase(provideOfficeRepositoryProvider.get());
        }

        private MakeReservationCalendarUseCase getMakeReservationCalendarUseCase() {
            return new MakeReservationCalendarUseCase(provideAppRepositoryProvider2.get());
        }

        /**
         * Takes the WorkplaceRepository but not the shared SearchWorkplace. That model reaches the
         * two country use cases by field injection instead.
         */
        private SearchWorkplaceUseCase getSearchWorkplaceUseCase() {
            return new SearchWorkplaceUseCase(provideQuadevioUserRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideWorkplaceRepositoryProvider.get());
        }

        /**
         * Receives the shared SearchRoom together with the room repository.
         * TryToReserveRoomUseCase and MakeRoomReservationUseCase receive that same SearchRoom
         * object.
         */
        private SearchRoomUseCase getSearchRoomUseCase() {
            return new SearchRoomUseCase(searchRoomProvider.get(), provideRoomRepositoryProvider.get());
        }

        private RoomBuildingUseCase getRoomBuildingUseCase() {
            return new RoomBuildingUseCase(provideRoomBuildingRepositoryProvider.get());
        }

        private TryToReserveRoomUseCase getTryToReserveRoomUseCase() {
            return new TryToReserveRoomUseCase(searchRoomProvider.get(), provideReservationRepositoryProvider.get());
        }

        /**
         * Same pattern as getCountryUseCase, but with the country-room repository. Field injection
         * then supplies SearchWorkplace and DatosPersonalesSing.
         */
        private CountryRoomsUseCase getCountryRoomsUseCase() {
            return injectCountryRoomsUseCase(CountryRoomsUseCase_Factory.newCountryRoomsUseCase(provideAppRepositoryProvider2.get(), provideCountryRoomRepositoryProvider.get(), provideWorkplaceRepositoryProvider.get()));
        }

        /**
         * Takes the same repositories as the by-workplace variant below, except that the variant
         * adds WorkplaceRepository in second position.
         */
        private TryToReserveUseCase getTryToReserveUseCase() {
            return new TryToReserveUseCase(provideAppRepositoryProvider2.get(), provideReservationRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideQuadevioUserRepositoryProvider.get());
        }

        private TryToReserveByWorkplaceUseCase getTryToReserveByWorkplaceUseCase() {
            return new TryToReserveByWorkplaceUseCase(provideAppRepositoryProvider2.get(), provideWorkplaceRepositoryProvider.get(), provideReservationRepositoryProvider.get(), provideSecurityRepositoryProvider.get(), provideAppRepositoryProvider.get(), provideQuadevioUserRepositoryProvider.get());
        }

        private MakeReservationFromSearchingUseCase getMakeReservationFromSearchingUseCase() {
            // Apart from CountryUseCase, the only use case here constructed with
            // CountryRepository.
            return new MakeReservationFromSearchingUseCase(provideReservationRepositoryProvider.get(), provideAppRepositoryProvider2.get(), provideOfficeRepositoryProvider.get(), provideCountryRepositoryProvider.get());
        }

        private MakeReservationInSituUseCase getMakeReservationInSituUseCase() {
            return new MakeReservationInSituUseCase(provideAppRepositoryProvider2.get(), provideReservationRepositoryProvider.get());
        }

        private MakeRoomReservationUseCase getMakeRoomReservationUseCase() {
            // Built with the shared SearchRoom and the reservation repository, then given
            // DatosPersonalesSing by field injection. RoomResponseViewModel is its only consumer.
            return injectMakeRoomReservationUseCase(MakeRoomReservationUseCase_Factory.newMakeRoomReservationUseCase(searchRoomProvider.get(), provideReservationRepositoryProvider.get()));
        }

        private GetBuildingBlueprintUseCase getGetBuildingBlueprintUseCase() {
            // Wraps the memoized blueprint repository. BlueprintViewModel is its only consumer.
            return new GetBuildingBlueprintUseCase(provideBlueprintRepositoryProvider.get());
        }

        /**
         * Field injection runs after the constructor has returned, so the CheckLoginUseCase
         * constructor cannot see DatosPersonalesSing.
         */
        private CheckLoginUseCase injectCheckLoginUseCase(CheckLoginUseCase instance) {
            CheckLoginUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
            return instance;
        }

        private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
            SplashViewModel_MembersInjector.injectCheckLoginUseCase(instance, getCheckLoginUseCase());
            return instance;
        }

        /**
         * Both fields are set on the already-constructed instance. The order of the two calls does
         * not matter, because each reads a memoized provider.
         */
        private CountryUseCase injectCountryUseCase(CountryUseCase instance) {
            CountryUseCase_MembersInjector.injectSearchWorkplace(instance, searchWorkplaceProvider.get());
            CountryUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
            return instance;
        }

        private StartAppUseCase injectStartAppUseCase(StartAppUseCase instance) {
            StartAppUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
            return instance;
        }

        /**
         * Receives thirteen use cases, each built fresh by its getter. One injection therefore
         * creates thirteen use-case objects but no new repositories.
         */
        private MainViewModel injectMainViewModel(MainViewModel instance) {
            MainViewModel_MembersInjector.injectRefreshUserUseCase(instance, getRefreshUserUseCase());
            MainViewModel_MembersInjector.injectMyProfileUseCase(instance, getMyProfileUseCase());
            MainViewModel_MembersInjector.injectLogoutUseCase(instance, getLogoutUseCase());
            MainViewModel_MembersInjector.injectMyReservationsUseCase(instance, getMyReservationsUseCase());
            MainViewModel_MembersInjector.injectMakeCheckInUseCase(instance, getMakeCheckInUseCase());
            MainViewModel_MembersInjector.injectFirstStartUseCase(instance, getFirstStartUseCase());
            MainViewModel_MembersInjector.injectHelpUseCase(instance, getHelpUseCase());
            MainViewModel_MembersInjector.injectPushNotificationUseCase(instance, getPushNotificationChangeUseCase());
            MainViewModel_MembersInjector.injectAuthenticationUseCase(instance, getAuthenticationUseCase());
            MainViewModel_MembersInjector.injectLocationUseCase(instance, getLocationUseCase());
            MainViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            MainViewModel_MembersInjector.injectStartAppUseCase(instance, getStartAppUseCase());
            // getCheckLoginUseCase is called again here, so MainViewModel and SplashViewModel hold
            // different CheckLoginUseCase objects that share one DatosPersonalesSing.
            MainViewModel_MembersInjector.injectCheckLoginUseCase(instance, getCheckLoginUseCase());
            return instance;
        }

        private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
            LoginViewModel_MembersInjector.injectStartAppUseCase(instance, getStartAppUseCase());
            LoginViewModel_MembersInjector.injectFirstStartUseCase(instance, getFirstStartUseCase());
            LoginViewModel_MembersInjector.injectAuthenticationUseCase(instance, getAuthenticationUseCase());
            // The injector named injectUserUseCase is given a MyProfileUseCase.
            LoginViewModel_MembersInjector.injectUserUseCase(instance, getMyProfileUseCase());
            LoginViewModel_MembersInjector.injectLegalTermsUseCase(instance, getLegalTermsUseCase());
            return instance;
        }

        /**
         * Each of the five use cases is a fresh instance. The CountryUseCase here is a different
         * object from the one in OfficesViewModel, though both carry the same SearchWorkplace.
         */
        private MyReservationViewModel injectMyReservationViewModel(MyReservationViewModel instance) {
            MyReservationViewModel_MembersInjector.injectMyReservationsUseCase(instance, getMyReservationsUseCase());
            MyReservationViewModel_MembersInjector.injectCancelReservationUseCase(instance, getCancelReservationUseCase());
            MyReservationViewModel_MembersInjector.injectOfficeListUseCase(instance, getOfficeListUseCase());
            MyReservationViewModel_MembersInjector.injectMakeReservationCalendarUseCase(instance, getMakeReservationCalendarUseCase());
            MyReservationViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            return instance;
        }

        private OfficesViewModel injectOfficesViewModel(OfficesViewModel instance) {
            OfficesViewModel_MembersInjector.injectOfficeListUseCase(instance, getOfficeListUseCase());
            OfficesViewModel_MembersInjector.injectSearchWorkplaceUseCase(instance, getSearchWorkplaceUseCase());
            OfficesViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            return instance;
        }

        private ReserveWorkspaceViewModel injectReserveWorkspaceViewModel(ReserveWorkspaceViewModel instance) {
            ReserveWorkspaceViewModel_MembersInjector.injectSearchWorkplaceUseCase(instance, getSearchWorkplaceUseCase());
            ReserveWorkspaceViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            return instance;
        }

        /**
         * Performs the same two field injections as injectCountryUseCase, through
         * CountryRoomsUseCase's own injector.
         */
        private CountryRoomsUseCase injectCountryRoomsUseCase(CountryRoomsUseCase instance) {
            CountryRoomsUseCase_MembersInjector.injectSearchWorkplace(instance, searchWorkplaceProvider.get());
            CountryRoomsUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
            return instance;
        }

        /**
         * Of these six use cases, the search-room and try-to-reserve-room ones share SearchRoom.
         * The country and country-rooms ones share SearchWorkplace through field injection.
         */
        private ReserveRoomFormViewModel injectReserveRoomFormViewModel(ReserveRoomFormViewModel instance) {
            ReserveRoomFormViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            ReserveRoomFormViewModel_MembersInjector.injectLocationUseCase(instance, getLocationUseCase());
            ReserveRoomFormViewModel_MembersInjector.injectSearchRoomUseCase(instance, getSearchRoomUseCase());
            ReserveRoomFormViewModel_MembersInjector.injectRoomBuildingUseCase(instance, getRoomBuildingUseCase());
            ReserveRoomFormViewModel_MembersInjector.injectTryToReserveRoomUseCase(instance, getTryToReserveRoomUseCase());
            ReserveRoomFormViewModel_MembersInjector.injectCountryRoomsUseCase(instance, getCountryRoomsUseCase());
            return instance;
        }

        /**
         * Gets a new SearchRoomUseCase, yet the SearchRoom inside it is the same object the room
         * form's use cases hold.
         */
        private ReserveRoomSuccessViewModel injectReserveRoomSuccessViewModel(ReserveRoomSuccessViewModel instance) {
            ReserveRoomSuccessViewModel_MembersInjector.injectSearchRoomUseCase(instance, getSearchRoomUseCase());
            return instance;
        }

        private MapViewModel injectMapViewModel(MapViewModel instance) {
            MapViewModel_MembersInjector.injectSearchWorkplaceUseCase(instance, getSearchWorkplaceUseCase());
            return instance;
        }

        /**
         * Receives both reserve variants plus the reservation, search and country use cases, each
         * built fresh for this view model.
         */
        private ReserveFormViewModel injectReserveFormViewModel(ReserveFormViewModel instance) {
            ReserveFormViewModel_MembersInjector.injectTryToReserveUseCase(instance, getTryToReserveUseCase());
            ReserveFormViewModel_MembersInjector.injectTryToReserveByWorkplaceUseCase(instance, getTryToReserveByWorkplaceUseCase());
            ReserveFormViewModel_MembersInjector.injectMyReservationsUseCase(instance, getMyReservationsUseCase());
            ReserveFormViewModel_MembersInjector.injectSearchWorkplaceUseCase(instance, getSearchWorkplaceUseCase());
            ReserveFormViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            return instance;
        }

        private ReserveFormManualViewModel injectReserveFormManualViewModel(ReserveFormManualViewModel instance) {
            ReserveFormManualViewModel_MembersInjector.injectSearchWorkplaceUseCase(instance, getSearchWorkplaceUseCase());
            return instance;
        }

        /**
         * The loading screen receives only the reservation-from-search use case.
         */
        private ReserveLoadingViewModel injectReserveLoadingViewModel(ReserveLoadingViewModel instance) {
            ReserveLoadingViewModel_MembersInjector.injectMakeReservationFromSearchingUseCase(instance, getMakeReservationFromSearchingUseCase());
            return instance;
        }

        private ReserveResponseViewModel injectReserveResponseViewModel(ReserveResponseViewModel instance) {
            ReserveResponseViewModel_MembersInjector.injectSearchWorkplaceUseCase(instance, getSearchWorkplaceUseCase());
            ReserveResponseViewModel_MembersInjector.injectMakeReservationCalendarUseCase(instance, getMakeReservationCalendarUseCase());
            ReserveResponseViewModel_MembersInjector.injectCountryUseCase(instance, getCountryUseCase());
            return instance;
        }

        /**
         * In-situ reservation gets the reservation list, the office list and the in-situ maker.
         */
        private ReserveInSituViewModel injectReserveInSituViewModel(ReserveInSituViewModel instance) {
            ReserveInSituViewModel_MembersInjector.injectMyReservationsUseCase(instance, getMyReservationsUseCase());
            ReserveInSituViewModel_MembersInjector.injectOfficeListUseCase(instance, getOfficeListUseCase());
            ReserveInSituViewModel_MembersInjector.injectMakeReservationInSituUseCase(instance, getMakeReservationInSituUseCase());
            return instance;
        }

        private CheckInViewModel injectCheckInViewModel(CheckInViewModel instance) {
            CheckInViewModel_MembersInjector.injectMyReservationsUseCase(instance, getMyReservationsUseCase());
            return instance;
        }

        private LogoutViewModel injectLogoutViewModel(LogoutViewModel instance) {
            LogoutViewModel_MembersInjector.injectLogoutUseCase(instance, getLogoutUseCase());
            return instance;
        }

        /**
         * The MyProfileUseCase here is a different object from those injected into MainViewModel
         * and LoginViewModel.
         */
        private HelpViewModel injectHelpViewModel(HelpViewModel instance) {
            HelpViewModel_MembersInjector.injectHelpUseCase(instance, getHelpUseCase());
            HelpViewModel_MembersInjector.injectMyProfileUseCase(instance, getMyProfileUseCase());
            HelpViewModel_MembersInjector.injectFirstStartUseCase(instance, getFirstStartUseCase());
            HelpViewModel_MembersInjector.injectAuthenticationUseCase(instance, getAuthenticationUseCase());
            return instance;
        }

        /**
         * Performs the same DatosPersonalesSing field injection as CheckLoginUseCase,
         * StartAppUseCase and the two country use cases.
         */
        private MakeRoomReservationUseCase injectMakeRoomReservationUseCase(MakeRoomReservationUseCase instance) {
            MakeRoomReservationUseCase_MembersInjector.injectDatosPersonalesSing(instance, datosPersonalesSingProvider.get());
            return instance;
        }

        private RoomResponseViewModel injectRoomResponseViewModel(RoomResponseViewModel instance) {
            // The injector named injectRoomReservation receives a MakeRoomReservationUseCase whose
            // field injection is already done.
            RoomResponseViewModel_MembersInjector.injectRoomReservation(instance, getMakeRoomReservationUseCase());
            return instance;
        }

        private BlueprintViewModel injectBlueprintViewModel(BlueprintViewModel instance) {
            // BlueprintViewModel has a single dependency, built fresh on each injection.
            BlueprintViewModel_MembersInjector.injectGetBuildingBlueprintUseCase(instance, getGetBuildingBlueprintUseCase());
            return instance;
        }
    }
}
