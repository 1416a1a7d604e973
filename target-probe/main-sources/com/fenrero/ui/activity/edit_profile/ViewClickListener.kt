package com.fenrero.ui.activity.edit_profile

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Spinner

import app.binding.ViewIds
import app.session.Constants

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.testpaperlive.R

/**
 * index selects the action; host must be an EditProfileActivity, since every branch casts it and
 * another type throws ClassCastException.
 */
class ViewClickListener(private val index: Int, private val host: Any ) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (index) {
            0 -> {
                // Only one image is returned, and onActivityResult reads just the first entry of
                // the result.
                val activity = host as EditProfileActivity
                // Single image, picked from the gallery or taken with the camera
                val intent = ImagePicker.create(activity)
                    .language("in")
                    .theme(R.style.ImagePickerTheme)
                    .returnMode(ReturnMode.ALL)
                    .folderMode(true)
                    .includeVideo(false)
                    .onlyVideo(false)
                    .toolbarArrowColor(Color.WHITE)
                    .toolbarFolderTitle(activity.getString(R.string.gallery))
                    .toolbarImageTitle(activity.getString(R.string.tap_select))
                    .toolbarDoneButtonText(activity.getString(R.string.done))
                    .single()
                    .limit(1)
                    .showCamera(true)
                    .imageDirectory(activity.getString(R.string.camera))
                    .getIntent(EditProfileActivity.getHostActivity(activity))
                // 553 must match the request code checked in EditProfileActivity.onActivityResult.
                activity.startActivityForResult(intent, 553)
            }
            1 -> (host as EditProfileActivity).finish()
            2 -> {
                val activity = EditProfileActivity.getHostActivity(host as EditProfileActivity)!!
                val intent = Intent(activity, ChangePasswordActivity::class.java)
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_RESET_PASSWORD)
            }
            // The arrow buttons open the same dropdowns as tapping the spinners.
            3 -> (host as EditProfileActivity).findViewById<Spinner>(ViewIds.spSelectState).performClick()
            4 -> (host as EditProfileActivity).findViewById<Spinner>(ViewIds.spSelectCity).performClick()
        }

    }
}
