/*
 * Lets the signed-in user edit name, email, state, district and profile picture, and sends them as
 * one multipart upload. Setup fills the form from the stored session user, then requests the state
 * list. A state response preselects the saved state and requests its districts, and a district
 * response preselects the saved district. Spinner listeners keep stateId and cityId in step with
 * the selection, and a picked photo is shrunk to a JPEG held in imageFile. The save click checks
 * every field before posting, and the companion's handlers turn each Resource status into a
 * loading dialog, a toast, a redirect or closing the screen.
 */
package com.fenrero.ui.activity.edit_profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util.ActivityUtils
import app.binding.ViewIds
import app.network.Resource
import app.session.Constants
import app.session.UserPrefs as SessionManager
import app.session.SnackbarHelper
import app.adapter.CitySpinnerAdapter
import app.adapter.StateSpinnerAdapter
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialogHolder
import app.viewmodel.AppDataViewModel
import app.viewmodel.CityListErrorObserver
import app.core.ui.viewmodel.CityListSubscriber
import app.core.ui.viewmodel.CityListSuccessConsumer
import app.viewmodel.UserLoginErrorHandler as UpdateProfileErrorConsumer
import app.viewmodel.UserLoginSubscribeHandler as UpdateProfileSubscriber
import app.viewmodel.UserLoginSuccessHandler as UpdateProfileSuccessConsumer
import app.util.NetworkUtils

import com.bumptech.glide.Glide
import com.esafirm.imagepicker.model.Image
import com.github.siyamed.shapeimageview.CircularImageView
import com.fenrero.App
import com.fenrero.pojo.City
import com.fenrero.pojo.CityListResponse
import com.fenrero.pojo.State
import com.fenrero.pojo.StateListResponse
import com.fenrero.pojo.UserLoginResponse
import com.fenrero.ui.activity.landing.LandingActivity
import com.testpaperlive.R

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.roundToInt

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditProfileActivity : BaseActivity() {
    /**
     * Compressed JPEG from the last successful pick. While it is null, the upload sends an empty
     * image part with an empty file name.
     */
    private var imageFile: File? = null
    private var cityAdapter: CitySpinnerAdapter? = null
    private var stateAdapter: StateSpinnerAdapter? = null
    /**
     * Index 0 of both lists holds a placeholder with id 0, added in initListeners, so a spinner
     * position is also the list index and position 0 means nothing chosen.
     */
    private var cities: ArrayList<City> = ArrayList()
    private lateinit var viewModel: AppDataViewModel
    /**
     * Chosen ids as strings, where empty means nothing is chosen and the save click refuses to
     * submit. The spinner listeners and the preselection in the response handlers set them.
     */
    var stateId: String = ""
    var cityId: String = ""
    private var states: ArrayList<State> = ArrayList()

    /**
     * Only inflates the layout, and every findViewById call elsewhere depends on this content view
     * being set first.
     */
    override fun initData() {
        setContentView(R.layout.activity_edit_profile)
    }

    override fun initViews() {
        // appActivity is dereferenced with !! in nearly every handler and listener, so it has to
        // be set before any of them runs.
        this.appActivity = this@EditProfileActivity
    }

    override fun initListeners() {
        // The view model is created here and initObservers observes it, so this method must run
        // before initObservers.
        viewModel = ViewModelProvider(this).get(AppDataViewModel::class.java)
        findViewById<AppCompatTextView>(ViewIds.tvToolbarTitle).text =
            getString(R.string.edit_account)
        val tvSave = findViewById<AppCompatTextView>(ViewIds.tvSave)
        tvSave.visibility = View.VISIBLE

        // The placeholders go in before the adapters are built, so both spinners open on a prompt
        // entry at position 0.
        cities.add(City(0, getString(R.string.select_district)))
        states.add(State(0, getString(R.string.select_state)))

        cityAdapter =
            CitySpinnerAdapter(appActivity!!, android.R.layout.simple_spinner_dropdown_item, cities)
        stateAdapter =
            StateSpinnerAdapter(appActivity!!, android.R.layout.simple_spinner_dropdown_item, states)

        val spSelectState = findViewById<Spinner>(ViewIds.spSelectState)
        spSelectState.adapter = stateAdapter

        val spSelectCity = findViewById<Spinner>(ViewIds.spSelectCity)
        spSelectCity.adapter = cityAdapter

        // The form is prefilled from the stored session user. The picture loads only when a URL is
        // present, and Glide shows the thum drawable while loading and on error.
        val profileData = SessionManager.getInstance().getUserDetails()
        findViewById<AppCompatEditText>(ViewIds.etName).setText(profileData.full_name)
        findViewById<AppCompatEditText>(ViewIds.etEmailId).setText(profileData.email)
        val imageUrl = profileData.fetchUserProfileImage()
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(appActivity!!)
                .load(imageUrl)
                .placeholder(R.drawable.thum)
                .error(R.drawable.thum)
                .into(findViewById<CircularImageView>(ViewIds.ivUserImage))
        }

        // Only states are requested at start. Districts follow once a state is chosen by hand or
        // preselected from the session.
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            hideKeyboard()
            viewModel.loadStates()
        } else {
            val message = getString(R.string.error_network_connection)
            Toasty.error(appActivity!!, message, Toast.LENGTH_LONG, true).show()
        }
    }


    override fun initObservers() {
        val tvSave = findViewById<AppCompatTextView>(ViewIds.tvSave)
        // The checks run in a fixed order and stop at the first failure, which shows a single
        // snackbar: name, email present, email format, state, district, then network.
        tvSave.setOnClickListener {

            val name = findViewById<AppCompatEditText>(ViewIds.etName)
                .text.toString().trim()
            val email = findViewById<AppCompatEditText>(ViewIds.etEmailId)
                .text.toString().trim()

            val rootView = findViewById<LinearLayout>(ViewIds.rootView)


            if (TextUtils.isEmpty(name)) {
                hideKeyboard()
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.empty_name),
                    getString(R.string.ok)
                )
            } else if (TextUtils.isEmpty(email)) {
                hideKeyboard()
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.error_email),
                    getString(R.string.ok)
                )
            } else if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                hideKeyboard()
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.error_email),
                    getString(R.string.ok)
                )
            } else if (TextUtils.isEmpty(stateId)) {
                hideKeyboard()
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.please_select_state),
                    getString(R.string.ok)
                )
            } else if (TextUtils.isEmpty(cityId)) {
                hideKeyboard()
                SnackbarHelper.showSnackbar(
                    appActivity!!,
                    rootView,
                    getString(R.string.please_select_city),
                    getString(R.string.ok)
                )
            } else if (NetworkUtils.isNetworkAvailable(appActivity)) {
                // Every field goes as its own multipart/form-data part. The user id comes from the
                // session, not from the form.
                hideKeyboard()
                var fileName = ""
                val imageBody: RequestBody
                // With no picked image, an empty body is still sent under the image field name
                // with an empty file name, so the request always carries six parts.
                if (imageFile != null) {
                    val media = MediaType.parse("multipart/form-data")
                    imageBody = RequestBody.create(media, imageFile)
                    fileName = imageFile!!.name
                } else {
                    val media = MediaType.parse("multipart/form-data")
                    imageBody = RequestBody.create(media, "")
                }
                val profileImageBody = MultipartBody.Part.createFormData("image", fileName, imageBody)
                val userId = SessionManager.getInstance().getUserDetails().user_id
                val fullNameBody = RequestBody.create(MediaType.parse("multipart/form-data"), name)
                val emailBody = RequestBody.create(MediaType.parse("multipart/form-data"), email)
                val userBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId)
                val stateBody = RequestBody.create(MediaType.parse("multipart/form-data"), stateId)
                val cityBody = RequestBody.create(MediaType.parse("multipart/form-data"), cityId)
                // The request runs on the io scheduler and its callbacks run on the main thread.
                // The subscribe handlers are given viewModel, and the screen reacts through the
                // userLogin observer registered below.
                App.apiService!!.updateUserProfile(
                    fullNameBody,
                    emailBody,
                    userBody,
                    stateBody,
                    cityBody,
                    profileImageBody
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(UpdateProfileSubscriber(viewModel))
                    .subscribe(
                        UpdateProfileSuccessConsumer(viewModel),
                        UpdateProfileErrorConsumer(viewModel)
                    )
            } else {
                val message = getString(R.string.error_network_connection)
                Toasty.error(appActivity!!, message, Toast.LENGTH_LONG, true).show()
            }
        }

            // A successful code200 reply saves the returned user into the session and closes the
            // screen.
            viewModel.userLogin.observe(this, Observer {
                handleLoginResponse(
                    this,
                    it
                )
            })

        // All click targets share ViewClickListener, and the integer picks the action: 0 picks a
        // picture, 1 goes back, 2 opens the password change, and 3 and 4 open the state and
        // district spinners.
        findViewById<RelativeLayout>(ViewIds.rlChangePicture).setOnClickListener(
            ViewClickListener(
                0,
                this
            )
        )
        findViewById<ImageView>(ViewIds.ibBack).setOnClickListener(ViewClickListener(1, this))
        findViewById<AppCompatEditText>(ViewIds.etChange).setOnClickListener(
            ViewClickListener(
                2,
                this
            )
        )
        // Each state response can preselect a state and trigger a district request, and each
        // district response rebuilds the district list.
        viewModel.stateList.observe(this, Observer { handleStateResponse(this, it) })
        viewModel.cityList.observe(this, Observer {
            handleCityResponse(
                this,
                it
            )
        })
        findViewById<ImageButton>(ViewIds.ibSelectState).setOnClickListener(
            ViewClickListener(
                3,
                this
            )
        )
        findViewById<ImageButton>(ViewIds.ibSelectCity).setOnClickListener(
            ViewClickListener(
                4,
                this
            )
        )

        val spSelectState = findViewById<Spinner>(ViewIds.spSelectState)
        // Choosing the placeholder clears both ids, because a district only counts under a chosen
        // state. Choosing a real state sets stateId and fetches its districts, and the district
        // response then clears cityId.
        spSelectState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    stateId = ""
                    cityId = ""
                } else {
                    stateId = states[position].id.toString()
                    loadCities(stateId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }


        val spSelectCity = findViewById<Spinner>(ViewIds.spSelectCity)
        spSelectCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder. Any other position reads the id from cities,
                // which stays aligned with the adapter because both use the same list.
                if (position == 0) {
                    cityId = ""
                } else {
                    cityId = cities[position].id.toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }


    /**
     * When nothing has focus, a new unattached View stands in, so there is always a view to read a
     * window token from.
     */
    private fun hideKeyboard() {
        val activity = appActivity!!
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     * 553 is the request code ViewClickListener uses for the image picker. Any other result only
     * reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 553 && data != null) {
            val images = data.getParcelableArrayListExtra<Image>("selectedImages") as ArrayList<Image>
            // An empty selection returns early, so imageFile and the shown picture stay as they
            // were.
            if (images.size == 0) {
                return
            } else {
                val bundle = Bundle()
                val imagePath = images[0].path
                val imageUri: Uri = Uri.fromFile(File(imagePath))
                bundle.putString("uri", imageUri.toString())
                // The original file is shown straight away. The compressed copy built below is the
                // one that gets uploaded.
                Glide.with(appActivity!!)
                    .load(imageUri.toString())
                    .placeholder(R.drawable.thum)
                    .error(R.drawable.thum)
                    .into(findViewById<CircularImageView>(ViewIds.ivUserImage))

                val activity = appActivity!!

                // Scale the picked image down to fit 612x816, apply its EXIF rotation and save it as JPEG
                var bitmap: Bitmap? = null
                var scaledBitmap: Bitmap? = null

                val options = BitmapFactory.Options()
                // This first pass only fills outWidth and outHeight, without allocating pixels.
                options.inJustDecodeBounds = true
                bitmap = BitmapFactory.decodeFile(imagePath, options)

                val actualHeight = options.outHeight
                val actualWidth = options.outWidth

                // The target box is 612 wide by 816 high, a ratio of 0.75. A tall 1000x2000 image
                // (ratio 0.5) is fitted by height to 408x816. A wide 4000x3000 image (ratio 1.33)
                // is fitted by width to 612x459. An image already inside both limits keeps its own
                // size.
                val imgRatio = actualWidth.toFloat() / actualHeight
                val maxHeight: Float = 816.0f
                val maxWidth: Float = 612.0f

                var newHeight: Float
                var newWidth: Float

                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    when {
                        imgRatio < 0.75f -> {
                            newHeight = maxHeight
                            newWidth = (maxHeight / actualHeight * actualWidth).toInt().toFloat()
                        }
                        imgRatio > 0.75f -> {
                            newHeight = (maxWidth / actualWidth * actualHeight).toInt().toFloat()
                            newWidth = maxWidth
                        }
                        else -> {
                            newHeight = maxHeight
                            newWidth = maxWidth
                        }
                    }
                } else {
                    newHeight = actualHeight.toFloat()
                    newWidth = actualWidth.toFloat()
                }

                // The sample size is the smaller of the rounded height and width ratios. For
                // 4000x3000 fitted to 612x459, both ratios round to 7. The loop then raises it
                // until the decoded pixel count is at most twice the target's: 12,000,000 / 49 is
                // about 244,898, under 612 * 459 * 2 = 561,816, so 7 stays.
                var sampleSize = 1; if (actualHeight > newHeight || actualWidth > newWidth) {
                    var heightRatio = ((actualHeight / newHeight).roundToInt())
                    val widthRatio = ((actualWidth / newWidth).roundToInt())
                    if (heightRatio >= widthRatio) {
                        heightRatio = widthRatio
                    }
                    sampleSize = heightRatio
                }
                val totalPixels = (actualWidth * actualHeight).toFloat()
                val totalReqPixelsCap = (newWidth.toInt() * newHeight.toInt() * 2).toFloat()

                while (totalPixels / (sampleSize * sampleSize) > totalReqPixelsCap) {
                    ++sampleSize
                }

                // The second pass decodes pixels at the chosen subsampling, and inTempStorage
                // gives the decoder a 16 KB scratch buffer.
                options.inSampleSize = sampleSize
                options.inJustDecodeBounds = false
                options.inPurgeable = true
                options.inInputShareable = true
                options.inTempStorage = ByteArray(16 * 1024)

                try {
                    // Running out of memory while decoding gives up on the whole pick.
                    bitmap = BitmapFactory.decodeFile(imagePath, options)
                } catch (e: OutOfMemoryError) {
                    // Without the picture nothing is saved, and imageFile keeps what it held.
                    e.printStackTrace()
                    return
                }

                // This canvas has the exact target size, and the subsampled bitmap is drawn into
                // it below.
                try {
                    scaledBitmap =
                        Bitmap.createBitmap(
                            newWidth.toInt(),
                            newHeight.toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    scaledBitmap = null
                    return
                }

                // outWidth and outHeight now hold the subsampled size, so these ratios finish the
                // resize to the exact target. Scaling around the centre and drawing the bitmap
                // centred on that same point makes it fill the target.
                val ratioX = (newWidth / options.outWidth)
                val ratioY = (newHeight / options.outHeight)
                val middleX = newWidth / 2.0f
                val middleY = newHeight / 2.0f
                val scaleMatrix: Matrix = Matrix()
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
                val canvas = Canvas(scaledBitmap!!)
                canvas.setMatrix(scaleMatrix)
                canvas.drawBitmap(
                    bitmap!!,
                    middleX - bitmap.width / 2,
                    middleY - bitmap.height / 2,
                    Paint(Paint.FILTER_BITMAP_FLAG)
                )

                // Orientations 6, 3 and 8 are the EXIF rotate-by-90, 180 and 270 codes. Any other
                // value, including the default 0, leaves the matrix as identity. If EXIF cannot be
                // read, the bitmap stays unrotated.
                try {
                    val exif = ExifInterface(imagePath)
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    Log.d("EXIF", "Exif: $orientation")
                    val matrix = Matrix()
                    if (orientation == 6) {
                        matrix.postRotate(90.0f)
                        Log.d("EXIF", "Exif: $orientation")
                    } else if (orientation == 3) {
                        matrix.postRotate(180.0f)
                        Log.d("EXIF", "Exif: $orientation")
                    } else if (orientation == 8) {
                        matrix.postRotate(270.0f)
                        Log.d("EXIF", "Exif: $orientation")
                    }
                    // Rotating by 90 or 270 swaps the width and height of the resulting bitmap.
                    scaledBitmap = Bitmap.createBitmap(
                        scaledBitmap!!,
                        0,
                        0,
                        scaledBitmap.width,
                        scaledBitmap.height,
                        matrix,
                        true
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Output goes to a folder named after the app name string at the root of external
                // storage, created on first use. The millisecond timestamp gives each save its own
                // file name.
                val mediaStorageDir: File =
                    File(Environment.getExternalStorageDirectory().path, activity.getString(R.string.app_name))
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs()
                }

                val filename = mediaStorageDir.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                var out: FileOutputStream? = null

                try {
                    out = FileOutputStream(filename)
                    // The bitmap is written as JPEG at quality 80.
                    scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.close()
                } catch (e: IOException) {
                    // A file that could not be written is not uploaded; imageFile keeps what it
                    // held.
                    e.printStackTrace()
                    return
                }

                // imageFile changes only after the write succeeds, so any failure above leaves the
                // earlier pick in place.
                this.imageFile = File(filename)
            }
        }
    }

    /**
     * Called from the state spinner listener and from handleStateResponse. When offline it only
     * shows a toast, and the district list keeps what it held.
     */
    fun loadCities(stateId: String) {
        if (NetworkUtils.isNetworkAvailable(appActivity)) {
            hideKeyboard()
            App.getApiService()!!.getCityList(stateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(CityListSubscriber(viewModel))
                .subscribe(CityListSuccessConsumer(viewModel), CityListErrorObserver(viewModel))
        } else {
            val message = getString(R.string.error_network_connection)
            Toasty.error(appActivity!!, message, Toast.LENGTH_LONG, true).show()
        }
    }


    /**
     * The response handlers are static and take the activity as host. They share one loading
     * dialog through LoadingDialogHolder.
     */
    companion object {

        fun getHostActivity(activity: EditProfileActivity): AppCompatActivity? = activity.appActivity

        /**
         * An existing held dialog is reused, so repeated LOADING states show a single dialog. Its
         * layout, background and non-cancelable flag are reapplied on each call.
         */
        private fun showLoading(host: EditProfileActivity) {
            if (LoadingDialogHolder.dialog == null) {
                LoadingDialogHolder.dialog = Dialog(host)
            }
            LoadingDialogHolder.dialog!!.setContentView(R.layout.dialog_fullscreen_loading)
            ActivityUtils.setWindowBackground(0, LoadingDialogHolder.dialog!!.window!!)
            LoadingDialogHolder.dialog!!.setCancelable(false)
            LoadingDialogHolder.dialog!!.show()
        }

        /**
         * Clearing the holder makes the next showLoading build a fresh Dialog for whichever host
         * asks.
         */
        private fun dismissLoading() {
            val dialog = LoadingDialogHolder.dialog
            if (dialog != null) {
                dialog.dismiss()
                LoadingDialogHolder.dialog = null
            }
        }

        private fun handleStateResponse(
            host: EditProfileActivity,
            it: Resource<StateListResponse>
        ) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // LOADING is ignored once the host is destroyed, so no dialog is shown on a
                    // dead window.
                    if (!host.isDestroyed) showLoading(host)
                }
                Resource.Status.SUCCESS -> {
                    dismissLoading()
                    val user = it.data!!
                    when (user.status) {
                        // On Constants.code501, the message is shown and LandingActivity starts in
                        // a new task that clears the back stack.
                        Constants.code501 -> {
                            ActivityUtils.showToast(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            )
                            ActivityUtils.startActivityWithFlags(
                                host.appActivity!!,
                                LandingActivity::class.java,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                        Constants.code200 -> {
                            // New states are appended after what the list already holds,
                            // placeholder included.
                            host.states.addAll(user.data)
                            host.stateAdapter!!.notifyDataSetChanged()
                            // A saved state id of 0 means no preselection. For example, a saved id
                            // 12 found at index 3 sets stateId to "12", selects index 3 and
                            // requests that state's districts.
                            val stateId = SessionManager.getInstance().getUserDetails().state_id
                            if (stateId != 0) {
                                val position = host.states.firstOrNull { stateId == it.id }
                                    ?.let { state -> host.states.indexOf(state) } ?: -1
                                if (position != -1) {
                                    host.stateId = stateId.toString()
                                    host.findViewById<Spinner>(ViewIds.spSelectState)
                                        .setSelection(position)
                                    host.loadCities(host.stateId)
                                }
                            }
                        }
                        else -> {
                            Toasty.error(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            ).show()
                        }
                    }
                }
                // Transport errors close the loading dialog and show the Resource's message.
                Resource.Status.ERROR -> {
                    dismissLoading()
                    Toasty.error(
                        host.appActivity!!,
                        it.message!!,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
        }

        private fun handleCityResponse(
            host: EditProfileActivity,
            it: Resource<CityListResponse>
        ) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    if (!host.isDestroyed) showLoading(host)
                }
                Resource.Status.SUCCESS -> {
                    dismissLoading()
                    val user = it.data!!
                    when (user.status) {
                        Constants.code501 -> {
                            ActivityUtils.showToast(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            )
                            ActivityUtils.startActivityWithFlags(
                                host.appActivity!!,
                                LandingActivity::class.java,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                        Constants.code200 -> {
                            // Each district reply replaces the list. cityId is cleared, the
                            // placeholder is re-added and the spinner reset to it, and then the
                            // saved district, if it is listed, is selected.
                            host.cityId = ""
                            host.cities.clear()
                            host.cities.add(City(0, host.getString(R.string.select_district)))
                            host.cities.addAll(user.data)
                            host.cityAdapter!!.notifyDataSetChanged()
                            // A saved district missing from the new list leaves the placeholder
                            // selected and cityId empty, so saving then asks for a district.
                            val cityId = SessionManager.getInstance().getUserDetails().city_id
                            host.findViewById<Spinner>(ViewIds.spSelectCity).setSelection(0)
                            if (cityId != 0) {
                                val position = host.cities.firstOrNull { cityId == it.id }
                                    ?.let { city -> host.cities.indexOf(city) } ?: -1
                                if (position != -1) {
                                    host.cityId = cityId.toString()
                                    host.findViewById<Spinner>(ViewIds.spSelectCity)
                                        .setSelection(position)
                                }
                            }
                        }
                        else -> {
                            Toasty.error(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            ).show()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    dismissLoading()
                    Toasty.error(
                        host.appActivity!!,
                        it.message!!,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
        }


        private fun handleLoginResponse(
            host: EditProfileActivity,
            it: Resource<UserLoginResponse>
        ) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    if (!host.isDestroyed) showLoading(host)
                }
                Resource.Status.SUCCESS -> {
                    dismissLoading()
                    val user = it.data!!
                    when (user.status) {
                        Constants.code501 -> {
                            ActivityUtils.showToast(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            )
                            ActivityUtils.startActivityWithFlags(
                                host.appActivity!!,
                                LandingActivity::class.java,
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        }
                        Constants.code200 -> {
                            // The returned user replaces the session copy, so later reads,
                            // including this form's prefill, see the new values.
                            SessionManager.getInstance().updateUserDetails(user.data)
                            Toasty.success(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            ).show()
                            host.finish()
                        }
                        else -> {
                            // Any other status code shows the server's message and keeps the form
                            // open for another try.
                            Toasty.error(
                                host.appActivity!!,
                                user.message,
                                Toast.LENGTH_LONG,
                                true
                            ).show()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    dismissLoading()
                    Toasty.error(
                        host.appActivity!!,
                        it.message!!,
                        Toast.LENGTH_LONG,
                        true
                    ).show()
                }
            }
        }
    }
}
