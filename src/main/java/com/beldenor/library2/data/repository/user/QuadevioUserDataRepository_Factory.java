/*
 * Wires the user repository, the widest consumer in this document. It combines the remote client
 * inputs also used by the search and app repositories with the ESecUser and ESecCredentials types
 * that the module factories build, plus a ProfileDataSource and EPreferences. Only the factory
 * holds providers; the repository receives the resolved instances.
 */
package com.beldenor.library2.data.repository.user;

import com.beldenor.library2.data.source.credentials.ESecCredentials;
import com.beldenor.library2.data.source.local.ProfileDataSource;
import com.beldenor.library2.data.source.local.preferences.EPreferences;
import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.data.source.user.ESecUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles QuadevioUserDataRepository from six providers. They are resolved on each get() call, and
 * a new repository is built every time.
 */
public final class QuadevioUserDataRepository_Factory
    implements Factory<QuadevioUserDataRepository> {
  private final Provider<ApiClientGenerator> apiClientGeneratorProvider;

  private final Provider<ECredentials> credentialsProvider;

  /**
   * Same type that EApplicationModule.provideSecUser returns, though which provider is passed here
   * is decided by whoever calls create() or the constructor.
   */
  private final Provider<ESecUser> secUserProvider;

  private final Provider<ESecCredentials> secCredentialsProvider;

  private final Provider<ProfileDataSource> dataSourceProvider;

  private final Provider<EPreferences> preferencesProvider;

  /**
   * All six parameters have distinct Provider types, so a misordered call will not compile; the
   * order must still match the repository constructor used in get().
   */
  public QuadevioUserDataRepository_Factory(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<ESecUser> secUserProvider,
      Provider<ESecCredentials> secCredentialsProvider,
      Provider<ProfileDataSource> dataSourceProvider,
      Provider<EPreferences> preferencesProvider) {
    this.apiClientGeneratorProvider = apiClientGeneratorProvider;
    this.credentialsProvider = credentialsProvider;
    this.secUserProvider = secUserProvider;
    this.secCredentialsProvider = secCredentialsProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QuadevioUserDataRepository get() {
    // Java evaluates these arguments left to right, so the providers run in field order; if one
    // throws, the providers after it are not called and no repository is created.
    return new QuadevioUserDataRepository(
        apiClientGeneratorProvider.get(),
        credentialsProvider.get(),
        secUserProvider.get(),
        secCredentialsProvider.get(),
        dataSourceProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Returns the factory typed as Factory<QuadevioUserDataRepository>, passing the arguments
   * through unchanged.
   */
  public static Factory<QuadevioUserDataRepository> create(
      Provider<ApiClientGenerator> apiClientGeneratorProvider,
      Provider<ECredentials> credentialsProvider,
      Provider<ESecUser> secUserProvider,
      Provider<ESecCredentials> secCredentialsProvider,
      Provider<ProfileDataSource> dataSourceProvider,
      Provider<EPreferences> preferencesProvider) {
    return new QuadevioUserDataRepository_Factory(
        apiClientGeneratorProvider,
        credentialsProvider,
        secUserProvider,
        secCredentialsProvider,
        dataSourceProvider,
        preferencesProvider);
  }
}
