/*
 * Base view model that exposes the view model DI component, obtained by casting the Application to
 * NomadicApp.
 */
package com.quadevio.nomadic.ui.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.ViewModelComponent

abstract class ParentViewModel(application: Application) : AndroidViewModel(application) {

    val viewModelComponent: ViewModelComponent = (application as NomadicApp).applicationComponent.viewModelComponent()

}
