// Stand-in for the PhotoPicker library's PhotoPicker (not served by Maven Central): the builder
// keeps the photo count and the selected photos and starts PhotoPickerActivity, which hands on to
// the system image picker and returns the chosen photos as file paths in KEY_SELECTED_PHOTOS. The
// camera and preview switches are taken but not kept: the system picker offers its own.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {

        private int photoCount = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent(context), REQUEST_CODE);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(PhotoPickerActivity.EXTRA_COUNT, photoCount);
            intent.putStringArrayListExtra(PhotoPickerActivity.EXTRA_PHOTOS, selected);
            return intent;
        }
    }
}
