/*
 * Hosts the help tutorial: a pager of help pages with a tab indicator and a start button.
 * attachViews finds the pager and tabs, then fillViews creates the view model, subscribes to it
 * and wires the adapter, page listener and button. Page changes go to the view model, which
 * answers through updateButtonVisibility, and a click ends in closeView, which hides the modal.
 */
package com.quadevio.nomadic.ui.help

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.util.UIUtil
import com.google.android.material.tabs.TabLayout

class HelpFragment : ParentFragment() {

    private lateinit var viewModel: HelpViewModel

    private lateinit var mViewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var helpPageAdapter: HelpPageAdapter

    /**
     * Returns a fresh fragment without arguments; as an instance method, it needs an existing
     * HelpFragment to be called on.
     */
    fun newInstance(): HelpFragment {
        val mFrag = HelpFragment()
        return mFrag
    }

    override fun attachViews(view: View, context: Context) {

        mViewPager = view.findViewById(R.id.vp_fh)
        tabLayout = view.findViewById(R.id.tl_fh)
    }

    override fun fillViews(context: Context) {

        // observeViewModel and both listeners read viewModel, so it is assigned first.
        viewModel = ViewModelProviders.of(this).get(HelpViewModel::class.java)
        observeViewModel()

        // Needs the fragment to be attached, or childFragmentManager throws.
        helpPageAdapter = HelpPageAdapter(childFragmentManager)
        mViewPager.adapter = helpPageAdapter
        mViewPager.clipToPadding = false
        mViewPager.clipChildren = false
        // pageMargin is in pixels; with clipping off, neighbouring pages may draw into the pager's
        // padding.
        mViewPager.pageMargin = 5
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position, helpPageAdapter.count)
                // Index 3 is the last of the adapter's four pages (0 to 3), so reaching it shows
                // the button at once, without the fade-in the view model may trigger.
                if (position == 3) {
                    val btnStart = requireView().findViewById<Button>(R.id.button_fh)
                    btnStart.visibility = View.VISIBLE
                }
            }
        })

        // Builds one tab per adapter page; true makes the tabs rebuild when the adapter's data
        // changes.
        tabLayout.setupWithViewPager(mViewPager, true)

        val quadevioFont = ResourcesCompat.getFont(context, R.font.montserrat_bold)
        requireView().findViewById<Button>(R.id.button_fh).typeface = quadevioFont
        requireView().findViewById<Button>(R.id.button_fh).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.onStartButtonClicked()
            }

        })
    }

    private fun observeViewModel() {
        viewModel.updateButtonVisibility.observe(this, Observer {
            // A non-null value shows the button, and true also fades it in from transparent; null
            // hides it.
            if (it !=null) {
                val btnStart = requireView().findViewById<Button>(R.id.button_fh)
                btnStart.visibility = View.VISIBLE
                if (it) {
                    btnStart.alpha = 0f
                    btnStart.animate()
                        .alpha(1f)
                        .start()
                }
            } else {
                val btnStart = requireView().findViewById<Button>(R.id.button_fh)
                btnStart.visibility = View.INVISIBLE
            }
        })
        viewModel.closeView.observe(this, Observer {
            UIUtil().hideModal(baseActivity!!, this@HelpFragment)
        })
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_help
    }
}
