/*
 * Dagger factory that produces a NotificationFrameworkProvider from the Application and the
 * AlarmManager. The providers are held unresolved and are queried only inside get().
 */
package com.quadevio.nomadic.data.source.notification;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFrameworkProvider_Factory
    implements Factory<NotificationFrameworkProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public NotificationFrameworkProvider_Factory(
      Provider<Application> applicationProvider, Provider<AlarmManager> alarmManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public NotificationFrameworkProvider get() {
    // Both providers are read at this moment, so each call constructs a new
    // NotificationFrameworkProvider, passing the application before the alarm manager.
    return new NotificationFrameworkProvider(applicationProvider.get(), alarmManagerProvider.get());
  }

  public static Factory<NotificationFrameworkProvider> create(
      Provider<Application> applicationProvider, Provider<AlarmManager> alarmManagerProvider) {
    return new NotificationFrameworkProvider_Factory(applicationProvider, alarmManagerProvider);
  }
}
