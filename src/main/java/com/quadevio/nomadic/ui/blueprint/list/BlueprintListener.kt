/*
 * Callback for a tapped blueprint page, given its bitmap and the tapped view.
 */
package com.quadevio.nomadic.ui.blueprint.list

import android.graphics.Bitmap
import android.view.View

interface BlueprintListener {

    fun onBlueprintClick(blueprint: Bitmap, view: View)

}
