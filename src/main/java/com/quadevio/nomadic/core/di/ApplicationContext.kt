package com.quadevio.nomadic.core.di

import javax.inject.Qualifier

/**
 * Una anotación que utiliza Dagger para comprender que es necesario un objeto context.
 * Típicamente ese objeto será una instancia de la app.
 */

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
