package com.quadevio.nomadic.ui.base

/**
 * Lets a holder refresh a fragment's views without knowing its concrete type.
 */
interface UpdatableFragment {
    //Any fragment that implements this should update the views when update() is called.
    fun update()
}
