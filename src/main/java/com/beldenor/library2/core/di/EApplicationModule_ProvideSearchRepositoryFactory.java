/*
 * Supplies a SearchRepository for injection by delegating to
 * EApplicationModule.provideSearchRepository. The module and two providers are captured at
 * construction. Each get() call resolves the ApiClientGenerator and then the ECredentials
 * provider, passes both values to the module method, and rejects a null result.
 */
package com.beldenor.library2.core.di;

import com.beldenor.library2.data.source.remote.ApiClientGenerator;
import com.beldenor.library2.data.source.remote.util.ECredentials;
import com.beldenor.library2.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EApplicationModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  /**
   * Module whose provides method does the actual construction; this factory only gathers that
   * method's arguments.
   */
  private final EApplicationModule module;

  private final Provider<ApiClientGenerator> apiProvider;

  private final Provider<ECredentials> credentialsProvider;

  public EApplicationModule_ProvideSearchRepositoryFactory(
      EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider,
      Provider<ECredentials> credentialsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public SearchRepository get() {
    // A null from provideSearchRepository makes checkNotNull throw NullPointerException with this
    // message, so null never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideSearchRepository(apiProvider.get(), credentialsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the returned factory holds the same three references and
   * resolves nothing until get().
   */
  public static Factory<SearchRepository> create(
      EApplicationModule module,
      Provider<ApiClientGenerator> apiProvider,
      Provider<ECredentials> credentialsProvider) {
    return new EApplicationModule_ProvideSearchRepositoryFactory(module, apiProvider, credentialsProvider);
  }
}
