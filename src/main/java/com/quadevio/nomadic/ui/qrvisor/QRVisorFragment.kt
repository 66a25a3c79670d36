/*
 * Shows a camera scanner that decodes one QR code and passes its text to the host through
 * mCallback, then hides itself. The fragment injects its dependencies, builds a QRViewModel and
 * observes its LiveData. The view model decides when to close, ask for camera permission, open the
 * app settings or show the red line. The fragment only forwards user, permission and lifecycle
 * events to it. Both the permission request and the settings screen use one request code, and the
 * scanner view is resumed and paused along with the fragment.
 */
package com.quadevio.nomadic.ui.qrvisor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quadevio.nomadic.R
import com.quadevio.nomadic.core.NomadicApp
import com.quadevio.nomadic.core.di.DaggerActivityComponent
import com.quadevio.nomadic.ui.base.ParentFragment
import com.quadevio.nomadic.ui.common.Modal
import com.quadevio.nomadic.ui.util.ModalFactory
import com.quadevio.nomadic.ui.util.UIUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import javax.inject.Inject

class QRVisorFragment : ParentFragment() {
    private lateinit var viewModel: QRViewModel

    @Inject
    lateinit var modalFactory: ModalFactory
    private lateinit var redLine: View

    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private lateinit var closeButton: ImageButton
    private lateinit var beepManager: BeepManager

    companion object {
        // Request code shared by the camera permission request and the app settings screen
        private const val PERMISSIONS_REQUEST = 900

        fun newInstance(): QRVisorFragment {
            return QRVisorFragment()
        }
    }

    override fun getInflateView(): Int {
        return R.layout.fragment_qr_visor
    }

    override fun attachViews(view: View, context: Context) {
        closeButton = view.findViewById(R.id.qr_scanner_close)
        barcodeScannerView = view.findViewById(R.id.zxing_barcode_scanner)
        redLine = view.findViewById(R.id.qr_red_line)
    }

    override fun fillViews(context: Context) {
        val injector = DaggerActivityComponent.builder().applicationComponent(
            NomadicApp.get(context).applicationComponent
        ).build()
        // Injection has to run before showCameraPermission reads modalFactory, which only happens
        // after the view model's events are observed below.
        injector.inject(this)

        viewModel = ViewModelProviders.of(this).get(QRViewModel::class.java)
        // viewModel must be assigned first, because observeViewModel subscribes to its LiveData
        // fields.
        observeViewModel()

        beepManager = BeepManager(baseActivity)
        // With beep off and vibration on, the success feedback in barcodeResult only vibrates.
        beepManager.setBeepEnabled(false)
        beepManager.setVibrateEnabled(true)

        val formats = listOf(BarcodeFormat.QR_CODE)
        // The decoder is limited to QR_CODE, so other barcode formats never reach the callback.
        barcodeScannerView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        // decodeSingle stops decoding after the first result, so each scanner instance delivers at
        // most one code. A result whose text is null is dropped with no feedback.
        barcodeScannerView.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                result?.text?.let {
                    beepManager.playBeepSoundAndVibrate()
                    viewModel.onBarcodeResult(it)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}
        })
        // The library's own viewfinder overlay is hidden, and the layout's red line, driven by
        // showRedLine, is shown instead.
        barcodeScannerView.viewFinder.visibility = View.INVISIBLE

        closeButton.setOnClickListener { viewModel.onClose() }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only when a transition animation resource is given does the fragment return it and call
        // viewModel.onResume at its end. With nextAnim 0 the super result is returned and no
        // onResume happens here.
        if (nextAnim != 0) {
            return AnimationUtils.loadAnimation(activity, nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        viewModel.onResume()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onBackPressed() {
        viewModel.onClose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This is the return from the app settings screen opened by goToSettings. The view model
        // is resumed whatever resultCode comes back, so it can check the permission again.
        if (requestCode == PERMISSIONS_REQUEST) {
            viewModel.onResume()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults array counts as a denial and closes the scanner, just like an
        // explicit denial.
        if (requestCode == PERMISSIONS_REQUEST && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            viewModel.onClose()
        } else {
            viewModel.userAllowedCameraPermission()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        // The scanner view follows the fragment's lifecycle, so the camera preview stops while the
        // fragment is paused.
        barcodeScannerView.resume()
        super.onResume()
    }

    override fun onPause() {
        barcodeScannerView.pause()
        super.onPause()
    }

    private fun observeViewModel() {
        viewModel.closeView.observe(this, Observer {
            // The modal is hidden on every close event. Text is forwarded only when it is
            // non-empty, so a null or empty value means the screen closed without a scan.
            UIUtil().hideModal(baseActivity!!, this@QRVisorFragment)
            if (!TextUtils.isEmpty(it)) {
                mCallback?.onQRCodeResult(it!!)
            }
        })
        viewModel.showCameraPermission.observe(this, Observer {
            showCameraPermission()
        })
        viewModel.goToSettings.observe(this, Observer {
            // This opens this app's details page in the system settings. Its result comes back to
            // onActivityResult under PERMISSIONS_REQUEST.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", baseActivity!!.packageName, null))
            startActivityForResult(intent, PERMISSIONS_REQUEST)
        })
        viewModel.showRedLine.observe(this, Observer {
            // A null value is treated as false and hides the line.
            if (it != null && it) {
                val handler = Handler()
                // The line appears and starts its animation 300 ms after a true value. The Handler
                // uses the main looper because LiveData observers run on the main thread.
                handler.postDelayed({
                    redLine.visibility = View.VISIBLE
                    val anim = AnimationUtils.loadAnimation(context, R.anim.qr_red_line)
                    redLine.startAnimation(anim)
                }, 300)
            } else {
                redLine.visibility = View.INVISIBLE
            }
        })
    }

    private fun showCameraPermission() {
        // When Android reports that a rationale should be shown, a modal explains the need first,
        // and the view model receives true only when confirm is 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity!!, Manifest.permission.CAMERA)) {
            modalFactory.showModal(
                context,
                getString(R.string.modal_camera_permission_title),
                getString(R.string.modal_camera_permission_message),
                getString(R.string.modal_camera_permission_positive),
                getString(R.string.modal_camera_permission_negative),
                object : Modal.OnClickListener {
                    override fun onClick(confirm: Int) {
                        viewModel.onCameraPermissionModalClicked(confirm == 1)
                    }
                }
            )
        } else {
            // The outcome arrives in onRequestPermissionsResult with PERMISSIONS_REQUEST.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSIONS_REQUEST)
        }
    }
}
