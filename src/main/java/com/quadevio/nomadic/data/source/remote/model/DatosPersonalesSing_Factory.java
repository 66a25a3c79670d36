/*
 * Stateless Dagger factory: create() always hands back one shared factory, while each get()
 * constructs a new DatosPersonalesSing.
 */
package com.quadevio.nomadic.data.source.remote.model;

import dagger.internal.Factory;

public final class DatosPersonalesSing_Factory implements Factory<DatosPersonalesSing> {
    private static final DatosPersonalesSing_Factory INSTANCE = new DatosPersonalesSing_Factory();

    public DatosPersonalesSing get() {
        return new DatosPersonalesSing();
    }

    public static Factory<DatosPersonalesSing> create() {
        return INSTANCE;
    }
}
