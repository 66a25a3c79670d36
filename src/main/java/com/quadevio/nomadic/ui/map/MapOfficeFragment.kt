/*
 * Shows the office of the current search as a marker on a Google map, inside a MapFragment looked
 * up through the activity's fragment manager. fillViews creates MapViewModel, requests the map
 * asynchronously and subscribes to the view model. onMapReady then asks the view model for the
 * building, and the observer adds the marker and animates the camera onto it. The view model has
 * to be created before getMapAsync, since onMapReady uses it.
 */
package com.quadevio.nomadic.ui.map

import android.content.Context
import android.view.View
import android.widget.ImageButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.quadevio.nomadic.R
import com.quadevio.nomadic.data.source.remote.model.Building
import com.quadevio.nomadic.ui.base.ParentFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MapOfficeFragment : ParentFragment(), OnMapReadyCallback, View.OnClickListener {
    private lateinit var viewModel: MapViewModel
    private var mGoogleMap: GoogleMap? = null
    private lateinit var mapFragment: MapFragment
    private lateinit var closeButton: ImageButton


    override fun getInflateView(): Int = R.layout.fragment_map

    override fun attachViews(view: View, context: Context) {
        closeButton = view.findViewById(R.id.map_close)
    }

    override fun fillViews(context: Context) {
        viewModel = ViewModelProviders.of(this).get(MapViewModel::class.java)
        mapFragment = baseActivity!!.fragmentManager.findFragmentById(R.id.map_mapfragment) as MapFragment
        mapFragment.getMapAsync(this)
        closeButton.setOnClickListener(this)

        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val fragmentTransaction = baseActivity!!.fragmentManager.beginTransaction()
        // The MapFragment belongs to the activity's fragment manager, so it is removed here when
        // this fragment's view is torn down.
        fragmentTransaction.remove(mapFragment).commit()
    }

    override fun onStop() {
        super.onStop()
        mapFragment.onStop()
    }

    override fun onClick(v: View?) {
        // Disabled first so that further taps before leaving do nothing.
        closeButton.isEnabled = false
        onBackPressed()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap
        mGoogleMap?.uiSettings?.isMyLocationButtonEnabled = false
        mGoogleMap?.uiSettings?.isMapToolbarEnabled = false
        // The building is requested only once the map exists, so showOfficeInMap has a map to draw
        // on.
        viewModel.onMapStarted()
    }

    private fun observeViewModel() {
        viewModel.mLatLon.observe(this, Observer<Building> { office ->
            if (office != null) {
                showOfficeInMap(office)
            }
        })
    }

    private fun showOfficeInMap(office: Building) {
        // Latitude and longitude must be non-null, or the !! throws.
        val locationCoordinates = LatLng(office.latitude!!, office.longitude!!)
        mGoogleMap?.addMarker(setupMarker(office))
        val cameraPosition = CameraPosition.Builder()
                .target(locationCoordinates)
                .zoom(14f)
                .build()
        mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun setupMarker(office: Building): MarkerOptions {
        val markerOpts = MarkerOptions()
                .position(LatLng(office.latitude!!, office.longitude!!))
        markerOpts
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_point))
        return markerOpts
    }

}
