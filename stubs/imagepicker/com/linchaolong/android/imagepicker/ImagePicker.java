// Stand-in for the imagepicker library's ImagePicker (not served by Maven Central): startChooser
// offers camera or gallery in a dialog and opens the system camera (ACTION_IMAGE_CAPTURE into a new
// MediaStore entry) or gallery (ACTION_GET_CONTENT image/*) for result; the forwarded
// onActivityResult hands the image's Uri to onPickImage, and, when cropping was asked for, to
// onCropImage as well (no cropping is done). The camera permission is asked for when needed.
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;

public class ImagePicker {

    public interface Callback {
        void onPickImage(Uri imageUri);

        void onCropImage(Uri imageUri);
    }

    private static final String TAG = "ImagePicker";
    private static final int REQUEST_GALLERY = 0x3101;
    private static final int REQUEST_CAMERA = 0x3102;
    private static final int REQUEST_CAMERA_PERMISSION = 0x3103;

    private String title;
    private boolean cropImage;
    private Callback callback;
    private Uri cameraUri;
    private boolean permissionAsked;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startChooser(final Fragment fragment, Callback callback) {
        this.callback = callback;
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(title)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        permissionAsked = false;
                        startCamera(fragment);
                    } else {
                        startGallery(fragment);
                    }
                })
                .show();
    }

    private void startGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            fragment.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no gallery on this device", e);
        }
    }

    private void startCamera(Fragment fragment) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = fragment.getContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (SecurityException e) {
            // The app declares the camera (or storage) permission and it is not granted yet.
            // Asked once per choice, so a refusal does not ask again and again.
            discardCameraUri(fragment);
            if (!permissionAsked) {
                permissionAsked = true;
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
            } else {
                Log.w(TAG, "camera not permitted", e);
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no camera on this device", e);
            discardCameraUri(fragment);
        }
    }

    private void discardCameraUri(Fragment fragment) {
        if (cameraUri != null && fragment.getContext() != null) {
            fragment.getContext().getContentResolver().delete(cameraUri, null, null);
        }
        cameraUri = null;
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_GALLERY) {
            if (resultCode == android.app.Activity.RESULT_OK && data != null && data.getData() != null) {
                deliver(data.getData());
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == android.app.Activity.RESULT_OK && cameraUri != null) {
                Uri uri = cameraUri;
                cameraUri = null;
                deliver(uri);
            } else {
                discardCameraUri(fragment);
            }
        }
    }

    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.CAMERA.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                startCamera(fragment);
                return;
            }
        }
    }

    private void deliver(Uri uri) {
        if (callback == null) {
            return;
        }
        callback.onPickImage(uri);
        if (cropImage) {
            callback.onCropImage(uri);
        }
    }
}
