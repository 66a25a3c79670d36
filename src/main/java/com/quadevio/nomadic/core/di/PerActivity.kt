package com.quadevio.nomadic.core.di

import javax.inject.Scope

/**
 * Anotación que utiliza Dagger para identificar el ciclo de vida de las actividades en la app.
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
