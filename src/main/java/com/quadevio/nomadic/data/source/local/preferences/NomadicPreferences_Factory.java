/*
 * Supplies NomadicPreferences instances to Dagger. The two injected providers are kept until get()
 * is called, and then a SharedPreferences and an ECipher are fetched and passed to the constructor
 * in that order.
 */
package com.quadevio.nomadic.data.source.local.preferences;

import android.content.SharedPreferences;

import com.beldenor.library2.data.util.ECipher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NomadicPreferences_Factory implements Factory<NomadicPreferences> {
    private final Provider<SharedPreferences> sharedPrefProvider;
    private final Provider<ECipher> cipherProvider;

    public NomadicPreferences_Factory(Provider<SharedPreferences> sharedPrefProvider, Provider<ECipher> cipherProvider) {
        this.sharedPrefProvider = sharedPrefProvider;
        this.cipherProvider = cipherProvider;
    }

    @Override
    public NomadicPreferences get() {
        // Each call asks both providers again and builds a new object, because nothing is cached
        // in this factory.
        return new NomadicPreferences(sharedPrefProvider.get(), cipherProvider.get());
    }

    public static Factory<NomadicPreferences> create(Provider<SharedPreferences> sharedPrefProvider,
                                                     Provider<ECipher> cipherProvider) {
        return new NomadicPreferences_Factory(sharedPrefProvider, cipherProvider);
    }
}
