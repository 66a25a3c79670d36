/*
 * Screen that shows the blueprint images for a building, date, floor, area and workstation passed
 * in as Intent extras. It fills a RecyclerView from BlueprintViewModel's blueprint LiveData,
 * replacing the initial empty list. A null result or missing extras shows an error modal whose
 * button goes back. Tapping an image opens BlueprintDetailActivity with a shared-element
 * transition and hands over the bitmap through that class's companion field.
 */
package com.quadevio.nomadic.ui.blueprint

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.blueprint.list.BlueprintAdapter
import com.quadevio.nomadic.ui.blueprint.list.BlueprintListener
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.util.ModalFactory

import javax.inject.Inject

class BlueprintActivity: BaseActivity(), BlueprintListener {

    @Inject
    lateinit var modalFactory: ModalFactory

    private lateinit var viewModel : BlueprintViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blueprint)

        // Injection must run before showError can be reached later in onCreate, because it uses
        // the lateinit modalFactory.
        DaggerActivityComponent.builder()
                .applicationComponent(NomadicApp.get(this).applicationComponent)
                .build()
                .inject(this)

        val blueprintRv = findViewById<RecyclerView>(R.id.blueprint_rv)
        // Starts with an empty list so the RecyclerView has an adapter before data arrives; the
        // observer later casts it back to call updateList.
        blueprintRv.adapter = BlueprintAdapter(emptyList(), this)

        // Loading stays visible until the observer receives a value or showError hides it.
        showLoading()

        viewModel = ViewModelProviders.of(this).get(BlueprintViewModel::class.java)

        observeViewModel()

        val extras = intent.extras
        if (extras != null) {
            // Missing keys give 0 for getInt and null for getString and getStringArrayList, and
            // these are passed to the view model unchanged.
            val building = extras.getInt("INTENT_BLUEPRINT_BUILDING")
            val date = extras.getStringArrayList("INTENT_BLUEPRINT_DATE")
            val floor = extras.getString("INTENT_BLUEPRINT_FLOOR")
            val area = extras.getInt("INTENT_BLUEPRINT_AREA")
            val workstationCode = extras.getString("INTENT_BLUEPRINT_WORKSTATION_CODE")

            viewModel.getBlueprint(building, date, floor, area, workstationCode)

        } else {
            // With no extras at all, no request is made and the error modal is shown instead.
            showError()
        }
    }

    private fun observeViewModel() {
        viewModel.blueprint.observe(this, Observer { blueprintList ->
            hideLoading()
            // Only null counts as failure; an empty list is still handed to the adapter.
            if (blueprintList != null) {
                (findViewById<RecyclerView>(R.id.blueprint_rv).adapter as BlueprintAdapter)
                    .updateList(blueprintList)
            } else {
                showError()
            }
        })
    }

    private fun showError() {
        hideLoading()

        // Only one button label is given, the second being null, and the click handler goes back
        // whatever the confirm value.
        modalFactory.showModal(this,
            getString(R.string.blueprint_error_title),
            getString(R.string.blueprint_error_subtitle),
            getString(R.string.general_go_back),
            null,
            object: Modal.OnClickListener{
                override fun onClick(confirm: Int) {
                    onBackPressed()
                }
            })
    }

    override fun onBlueprintClick(blueprint: Bitmap, view: View) {
        val intent = Intent(this, BlueprintDetailActivity::class.java)
        val option = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
            view, getString(R.string.blueprint_transition))
        // The bitmap travels through the static field rather than the Intent and must be set
        // before startActivity so the detail screen can read it in onCreate.
        BlueprintDetailActivity.blueprint = blueprint
        startActivity(intent, option.toBundle())
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearBlueprint()
    }
}
