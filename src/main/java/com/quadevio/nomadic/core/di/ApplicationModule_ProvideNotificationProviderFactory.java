/*
 * Supplies the NotificationProvider binding, which the reservations data source factory also
 * consumes, by delegating to ApplicationModule.provideNotificationProvider.
 */
package com.quadevio.nomadic.core.di;

import com.quadevio.nomadic.data.source.notification.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNotificationProviderFactory
    implements Factory<NotificationProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotificationProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationProvider get() {
    // A null return from the module is turned into an exception here, so dependents never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideNotificationProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNotificationProviderFactory(module);
  }
}
