/*
 * Fetches a blueprint PDF through the injected use case, copies it to a temporary file, renders
 * each page into a bitmap the width of the screen and posts the list on the blueprint LiveData.
 * Both request paths in getBlueprint end in loadBlueprint on success, or post null on failure. The
 * latest temp file is remembered so clearBlueprint can delete it later.
 */
package com.quadevio.nomadic.ui.blueprint

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import androidx.lifecycle.MutableLiveData

import com.quadevio.nomadic.domain.usecase.blueprint.GetBuildingBlueprintUseCase
import com.quadevio.nomadic.ui.base.ParentViewModel

import timber.log.Timber

import java.io.File
import java.io.InputStream

import javax.inject.Inject

class BlueprintViewModel(private val mApp: Application) : ParentViewModel(mApp) {

    private var blueprintTempFile: File? = null

    @Inject
    lateinit var getBuildingBlueprintUseCase: GetBuildingBlueprintUseCase

    /**
     * Observers get null when a request fails, not an empty list.
     */
    val blueprint = MutableLiveData<List<Bitmap>>()

    init {
        // Must run before any getBlueprint call, because the use case is a lateinit field that
        // this injection sets.
        viewModelComponent.inject(this)
    }

    fun getBlueprint(
        buildingID: Int,
        dates: ArrayList<String>?,
        floor: String?,
        areaID: Int?,
        workstation: String?
    ) {
        // The workstation request needs all four optional values and at least one date, and it
        // sends only the first date, so dates [a, b] request a alone. If anything is missing, it
        // falls back to the whole-building request with every date.
        if (dates != null && dates.isNotEmpty() && floor != null && areaID != null && workstation != null) {
            getBuildingBlueprintUseCase.getWorkstationBlueprint(
                buildingID,
                floor,
                areaID,
                workstation,
                dates.first(),
                { loadBlueprint(it) },
                { Timber.e(it); blueprint.postValue(null) }
            )
        } else {
            getBuildingBlueprintUseCase.getBlueprint(
                buildingID,
                dates ?: arrayListOf(),
                { loadBlueprint(it) },
                { Timber.e(it); blueprint.postValue(null) }
            )
        }
    }

    private fun loadBlueprint(blueprint: InputStream) {
        val tempFile = File.createTempFile("nomadic", ".pdf")
        this.blueprintTempFile = tempFile
        tempFile.outputStream().use {
            blueprint.copyTo(it)
        }
        openPDF(tempFile)
    }

    private fun openPDF(pdf: File) {
        // Each page, the renderer and the file descriptor are closed whether rendering succeeds
        // or throws.
        ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
            PdfRenderer(fileDescriptor).use { pdfRenderer ->
                val images = arrayListOf<Bitmap>()
                val width = Resources.getSystem().displayMetrics.widthPixels
                // For example, a 600 by 800 page on a 1080-pixel-wide screen becomes a 1080 by
                // 1440 bitmap.
                for (index in 0 until pdfRenderer.pageCount) {
                    pdfRenderer.openPage(index).use { currentPage ->
                        // Scale each page to the screen width, keeping its aspect ratio
                        val bitmap = Bitmap.createBitmap(
                            width,
                            (width.toFloat() / currentPage.width * currentPage.height).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        images.add(bitmap)
                    }
                }
                blueprint.postValue(images)
            }
        }
    }

    fun clearBlueprint() {
        blueprintTempFile?.let {
            // Deletes only if the file still exists, so a repeat call does nothing.
            if (it.isFile) {
                it.delete()
            }
        }
    }

}
