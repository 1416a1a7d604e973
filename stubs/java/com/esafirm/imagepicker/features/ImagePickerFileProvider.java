package com.esafirm.imagepicker.features;

import androidx.core.content.FileProvider;

/**
 * Stand-in for the esafirm image picker's file provider (not served here): the content:// address
 * under which the stand-in's ImagePickerActivity lets the camera app write a new photo into the
 * app's external Pictures files directory (res/xml/imagepicker_paths.xml).
 */
public class ImagePickerFileProvider extends FileProvider {
}
