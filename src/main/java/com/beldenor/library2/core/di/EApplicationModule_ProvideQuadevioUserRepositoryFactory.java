/*
 * Builds the user repository: each get() pulls six dependencies from their providers and passes
 * them, in a fixed order, to the module's provideQuadevioUserRepository. ECredentials and
 * ESecCredentials are distinct types and enter as separate arguments, so swapping their providers
 * fails to compile rather than silently mixing them.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.credentials.ESecCredentials;
import com.beldenor.library2.data.source.local.ProfileDataSource;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.data.source.user.ESecUser;
import com.beldenor.library2.domain.repository.QuadevioUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides QuadevioUserRepository, the factory here with the widest set of inputs: API client, two
 * credential sources, secure user, profile data source and preferences.
 */
public final class EApplicationModule_ProvideQuadevioUserRepositoryFactory implements Factory<QuadevioUserRepository> {
  private final EApplicationModule module;

  private final Provider<ApiClientGenerator> apiProvider;

  private final Provider<ECredentials> credentialsProvider;

  private final Provider<ESecUser> secUserProvider;

  /**
   * Kept separate from credentialsProvider above; the module receives both credential objects in
   * the same call.
   */
  private final Provider<ESecCredentials> secCredentialsProvider;

  /**
   * Receives a finished ProfileDataSource; building one from an ESecUser is the job of the
   * module's separate provideDataSource method.
   */
  private final Provider<ProfileDataSource> dataSourceProvider;

  private final Provider<EPreferences> preferencesProvider;

  public EApplicationModule_ProvideQuadevioUserRepositoryFactory(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider,
      Provider<ESecUser> secUserProvider, Provider<ESecCredentials> secCredentialsProvider,
      Provider<ProfileDataSource> dataSourceProvider, Provider<EPreferences> preferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
    this.secUserProvider = secUserProvider;
    this.secCredentialsProvider = secCredentialsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuadevioUserRepository get() {
    // Six providers are queried left to right: API, credentials, secure user, secure credentials,
    // data source, preferences. If any of them throws, the rest are not asked, and a null
    // repository is replaced by a NullPointerException with the message given.
    return Preconditions.checkNotNull(module.provideQuadevioUserRepository(apiProvider.get(), credentialsProvider.get(), secUserProvider.get(), secCredentialsProvider.get(), dataSourceProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The six providers must be passed in the constructor's order. Each Provider has its own type
   * argument, so the compiler catches a swap.
   */
  public static Factory<QuadevioUserRepository> create(EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider, Provider<ECredentials> credentialsProvider,
      Provider<ESecUser> secUserProvider, Provider<ESecCredentials> secCredentialsProvider,
      Provider<ProfileDataSource> dataSourceProvider, Provider<EPreferences> preferencesProvider) {
    return new EApplicationModule_ProvideQuadevioUserRepositoryFactory(module, apiProvider, credentialsProvider, secUserProvider, secCredentialsProvider, dataSourceProvider, preferencesProvider);
  }
}
