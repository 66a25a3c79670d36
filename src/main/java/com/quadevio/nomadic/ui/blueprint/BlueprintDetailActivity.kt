package com.quadevio.nomadic.ui.blueprint

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.common.NomadicToolbar
import com.quadevio.nomadic.ui.util.makeGone
import com.quadevio.nomadic.ui.util.makeVisible
import com.github.chrisbanes.photoview.PhotoView

/**
 * Full-screen zoomable viewer for the bitmap left in its companion field by the list screen. The
 * toolbar starts hidden and the banner shown. Tapping the image toggles the toolbar, and the close
 * icon hides the banner.
 */
class BlueprintDetailActivity: BaseActivity() {

    companion object {
        /**
         * Shared static slot written by BlueprintActivity before launch; a null value gives an
         * empty image.
         */
        var blueprint : Bitmap? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blueprint_detail)

        findViewById<NomadicToolbar>(R.id.blueprint_toolbar)?.makeGone()

        findViewById<ConstraintLayout>(R.id.blueprint_banner).makeVisible()

        findViewById<PhotoView>(R.id.blueprint_image).setImageBitmap(blueprint)
        findViewById<PhotoView>(R.id.blueprint_image).setOnClickListener {
            // The toolbar's current visibility decides which way the tap toggles it.
            if (findViewById<NomadicToolbar>(R.id.blueprint_toolbar).visibility == View.VISIBLE) {
                findViewById<NomadicToolbar>(R.id.blueprint_toolbar)?.makeGone()
            } else {
                findViewById<NomadicToolbar>(R.id.blueprint_toolbar)?.makeVisible()
            }
        }

        findViewById<ImageView>(R.id.blueprint_banner_close_image).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.blueprint_banner).makeGone()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the activity is really finishing, so a recreated instance, as after
        // rotation, still finds the bitmap.
        if (isFinishing) {
            blueprint = null
        }
    }


}
