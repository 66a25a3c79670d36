/*
 * Injected singleton holding one shared DatosPersonales reference, null until assigned.
 */
package com.quadevio.nomadic.data.source.remote.model

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatosPersonalesSing @Inject constructor() {

    var datosPersonales: DatosPersonales? = null
}
