package com.quadevio.nomadic.ui.util

import android.os.Handler
import android.view.View

import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.base.ParentFragment

class UIUtil {

    /**
     * Hide the modal with a transition
     */
    fun hideModal(activity: BaseActivity, fragment: ParentFragment) {
        val fm = activity.supportFragmentManager
        fm.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_out_down, R.anim.slide_out_down)
            // Added to the back stack so a back press reverses the removal.
            // commitAllowingStateLoss lets this run after state is saved, at the cost that the
            // removal may be lost on restore.
            addToBackStack(fragment.javaClass.name)
            remove(fragment)
        }.commitAllowingStateLoss()
    }

    fun hideViews(vararg views: View?) {
        for (v in views) {
            // INVISIBLE keeps the views' layout space, and null entries are skipped.
            v?.makeInvisible()
        }
    }

    /**
     * Makes the given views visible one after another, from first to last,
     * each 100 ms after the previous one.
     * @param views View a specific view or group of views
     */

    fun visibilityViewsInCascade(vararg views: View?) {
        var delay: Long = 0
        for (v in views) {
            // Handler() binds to the calling thread's Looper, so this must run on a Looper thread.
            // Three views appear at 0, 100 and 200 ms.
            Handler().postDelayed({
                v?.makeVisible()
            }, delay)
            delay += 100
        }
    }
}
