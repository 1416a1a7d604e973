package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the esafirm image picker (not served here): the builder the app calls, making an
 * Intent for the stand-in's ImagePickerActivity. That picker lists the image files it finds and
 * returns the tapped one (one image, as single() asks). Of the options it acts on the theme, the
 * toolbar image title, the image directory and showCamera; it has no folder view, video, language
 * or multiple choice, so those options are taken and not used.
 */
public class ImagePicker {

    static final String EXTRA_THEME = "imagepicker.theme";
    static final String EXTRA_TITLE = "imagepicker.title";
    static final String EXTRA_DIRECTORY = "imagepicker.directory";
    static final String EXTRA_CAMERA = "imagepicker.camera";
    /** The result extra: an ArrayList of model.Image. */
    static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private int theme;
    private String imageTitle;
    private String imageDirectory;
    private boolean showCamera;

    private ImagePicker() {
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker();
    }

    public ImagePicker language(String language) {
        return this;
    }

    public ImagePicker theme(int theme) {
        this.theme = theme;
        return this;
    }

    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker includeVideo(boolean includeVideo) {
        return this;
    }

    public ImagePicker onlyVideo(boolean onlyVideo) {
        return this;
    }

    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    public ImagePicker toolbarImageTitle(String title) {
        this.imageTitle = title;
        return this;
    }

    public ImagePicker toolbarDoneButtonText(String text) {
        return this;
    }

    public ImagePicker single() {
        return this;
    }

    public ImagePicker limit(int limit) {
        return this;
    }

    /** Puts a Camera row first: it takes a photo into the image directory and returns it. */
    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** A folder under the external pictures directory that the picker lists. */
    public ImagePicker imageDirectory(String directory) {
        this.imageDirectory = directory;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, ImagePickerActivity.class)
                .putExtra(EXTRA_THEME, theme)
                .putExtra(EXTRA_TITLE, imageTitle)
                .putExtra(EXTRA_DIRECTORY, imageDirectory)
                .putExtra(EXTRA_CAMERA, showCamera);
    }
}
