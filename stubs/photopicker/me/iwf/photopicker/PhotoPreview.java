// Stand-in for the PhotoPicker library's PhotoPreview (not served by Maven Central): the builder
// starts PhotoPickerActivity in preview mode, which shows the photos one at a time, lets the user
// delete some, and returns the remaining list in PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {

        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos == null ? new ArrayList<String>() : new ArrayList<>(photos);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent(activity), REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent(context), REQUEST_CODE);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(PhotoPickerActivity.EXTRA_PREVIEW, true);
            intent.putStringArrayListExtra(PhotoPickerActivity.EXTRA_PHOTOS, photos);
            intent.putExtra(PhotoPickerActivity.EXTRA_CURRENT, currentItem);
            return intent;
        }
    }
}
