/*
 * Finds images by walking two folders on disk each time the screen opens, not through a MediaStore
 * query as the library's picker does, so files elsewhere on the device never appear and exactly
 * one image comes back per pick, with no multiple selection.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the esafirm image picker's screen (not served here): a plain list of the image
 * files found in the external pictures directory's folder named by ImagePicker.imageDirectory and
 * in the app's external files directory (both searched with their sub-folders). A tap returns
 * RESULT_OK with that image, an ArrayList of one model.Image under "selectedImages"; Back returns
 * RESULT_CANCELED. With showCamera the first row, "Camera", asks the camera app
 * (ACTION_IMAGE_CAPTURE) for a photo into a new file in the folder of that name under the app's
 * external Pictures files directory, given to it through ImagePickerFileProvider, and returns it
 * once taken.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private final List<Image> images = new ArrayList<>();
    private File captured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(ImagePicker.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(ImagePicker.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        final String directory = getIntent().getStringExtra(ImagePicker.EXTRA_DIRECTORY);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        collectImages(directory == null ? pictures : new File(pictures, directory));
        collectImages(getExternalFilesDir(null));
        final boolean camera = getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA, false);

        List<String> names = new ArrayList<>();
        if (camera) {
            names.add("Camera");
        }
        for (Image image : images) {
            names.add(image.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (camera && position == 0) {
                    File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), directory == null ? "" : directory);
                    folder.mkdirs();
                    captured = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ImagePickerActivity.this,
                                    getPackageName() + ".imagepicker.provider", captured))
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAPTURE);
                } else {
                    pick(images.get(camera ? position - 1 : position));
                }
            }
        });
        setContentView(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captured != null && captured.length() > 0) {
            pick(new Image(captured.getName(), captured.getAbsolutePath()));
        }
    }

    private void pick(Image image) {
        ArrayList<Image> selected = new ArrayList<>();
        selected.add(image);
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, selected));
        finish();
    }

    private void collectImages(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file);
            } else if (isImage(file.getName())) {
                images.add(new Image(file.getName(), file.getAbsolutePath()));
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }
}
