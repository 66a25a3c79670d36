/*
 * Displays the result of a room reservation. It asks RoomResponseViewModel to start the request
 * and shows a loading state on each showLoading event. On each non-null showFragment code it hides
 * loading and puts the success fragment (code 0) or the error fragment (any other code) into
 * response_frame. As the OnRoomReserveListener, it re-runs the request on retry and finishes with
 * a result on close.
 */
package com.quadevio.nomadic.ui.reserveroomresponse

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quadevio.nomadic.R
import com.quadevio.nomadic.ui.base.BaseActivity
import com.quadevio.nomadic.ui.reserveroomresponse.error_response.ReserveRoomErrorFragment
import com.quadevio.nomadic.ui.reserveroomresponse.success_response.ReserveRoomSuccessFragment

class RoomResponseActivity : BaseActivity(), OnRoomReserveListener {

    private lateinit var roomResponseViewModel: RoomResponseViewModel
    lateinit var frag : Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_response)

        // onCreate runs again after a rotation, so the reservation request is only started on the
        // first creation.
        roomResponseViewModel = ViewModelProviders.of(this).get(RoomResponseViewModel::class.java)
        if (savedInstanceState == null) {
            roomResponseViewModel.startProcess()
        }

        observeViewModel()

    }

    fun observeViewModel(){
        roomResponseViewModel.showLoading.observe(this, Observer {
            showLoading()
        })
        roomResponseViewModel.showFragment.observe(this, Observer {
            hideLoading()
            it?.let {
                if (it == 0) {
                    frag = ReserveRoomSuccessFragment()
                } else {
                    frag = ReserveRoomErrorFragment()
                }
                goToFragment()
            }

        })
    }

    override fun onRetryClicked() {
        // Clears the current result screen before retrying; the next showFragment value installs a
        // fresh fragment.
        supportFragmentManager.beginTransaction().remove(frag).commit()
        roomResponseViewModel.startProcess()

    }

    override fun onCloseClicked(isFromSuccess: Boolean) {
        // RESULT_OK is returned only when isFromSuccess is true; every other close reports
        // RESULT_CANCELED.
        setResult(if(isFromSuccess)Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    private fun goToFragment() {
        // Using replace keeps a single result fragment in response_frame.
        supportFragmentManager.beginTransaction()
            .replace(R.id.response_frame, frag).commit()
    }

}
