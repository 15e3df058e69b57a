/*
 * Base activity that lets a user attach one image, either by taking a photo with a camera app or
 * by picking an image through a content chooser. showAttachmentMenu first checks the camera
 * permission and, below API 33, the storage permission. Once they are held it shows a two-item
 * dialog, and the choice launches the camera or the picker through launchers registered when the
 * activity is constructed. A camera result is decoded from the file at photoPath and rotated to
 * match its EXIF orientation, while a picked result is loaded from its content URI. Either bitmap
 * ends in deliverBitmap, which passes it to the listener set by setListener. Back and Up ask for
 * confirmation before finishing, and each resume asks the application to redirect to login if
 * needed.
 */
package app.attachment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.ids2.AppUtils;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.application.MyDrasalorApplication;

import base.BaseActivity;
import callback.BitmapCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class AttachmentActivity extends BaseActivity {

    /**
     * Set by createImageFile just before the camera is launched, then read again by
     * loadCapturedPhoto and readExifOrientation when the result comes back, so it must not be
     * changed while a capture is in progress.
     */
    public String photoPath;
    /**
     * Raw decode of the captured file; it is cleared after delivery so the activity does not keep
     * the bitmap alive.
     */
    private Bitmap takenPhoto;
    /**
     * Rotated copy built by applyExifRotation; when it is non-null, loadCapturedPhoto prefers it
     * over takenPhoto.
     */
    private Bitmap correctedPhoto;
    protected BitmapCallback listener;
    /**
     * Registered as field initializers because registerForActivityResult must be called before the
     * activity reaches the STARTED state.
     */
    private final ActivityResultLauncher<Intent> launchPhotoActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
    private final ActivityResultLauncher<Intent> pickFileActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);

    /**
     * File.createTempFile inserts random characters between prefix and suffix, giving a name like
     * JPEG_<millis>_<random>.jpg in the app-specific Pictures directory. As a side effect it
     * stores the path in photoPath for the later result handling.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "JPEG_" + AppUtils.getCurrentMillis() + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Turns the EXIF orientation into a clockwise rotation. For example, ROTATE_90 on a 4000x3000
     * decode yields a 3000x4000 correctedPhoto. Mirrored orientations fall to the default and get
     * no rotation, but a filtered copy is still built.
     */
    private void applyExifRotation(int orientation) {
        Matrix mat = new Matrix();

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                mat.postRotate(90);

                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                mat.postRotate(180);

                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                mat.postRotate(270);

                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                mat.postRotate(0);

                break;
        }

        correctedPhoto = Bitmap.createBitmap(takenPhoto, 0, 0, takenPhoto.getWidth(), takenPhoto.getHeight(), mat, true);
    }

    /**
     * Collects only the permissions not yet granted and returns true when none are missing.
     * Otherwise it requests them under code 1005, which onRequestPermissionsResult matches, and
     * returns false so the caller does not show the dialog yet.
     */
    private boolean checkPermissions() {
        List<String> permissions = new ArrayList<>();

        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissions.size() == 0)
            return true;
        else
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1005);

        return false;
    }

    /**
     * Chooses by label text, so these strings must stay identical to the options array in
     * buildAttachmentDialog; any other label does nothing.
     */
    private void onAttachmentOptionSelected(String[] options, DialogInterface dialog, int item) {
        switch (options[item]) {
            case "Take Photo":
                launchCamera();

                break;
            case "Choose from Library":
                launchFilePicker();

                break;
        }
    }

    /**
     * The camera writes into the EXTRA_OUTPUT file instead of returning data, so only the result
     * code is checked here; a cancel is ignored.
     */
    private void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK)
            loadCapturedPhoto();
    }

    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();

            loadPickedImage(data);
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int id) {
        releaseResources();

        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Nothing is delivered and no toast is shown if the file is missing. If decoding fails,
     * takenPhoto stays null and neither branch runs. If the EXIF read throws, correctedPhoto stays
     * null and the unrotated bitmap is delivered.
     */
    private void loadCapturedPhoto() {
        if (photoPath == null)
            return;

        File imgFile = new File(photoPath);

        if (imgFile.exists()) {
            takenPhoto = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            if (takenPhoto != null)
                readExifOrientation();
            // deliver with rotation
            if (correctedPhoto != null) {
                deliverBitmap(correctedPhoto);

                takenPhoto = null;
                correctedPhoto = null;
            } else if (takenPhoto != null) {
                // deliver w/o rotation
                deliverBitmap(takenPhoto);

                takenPhoto = null;
            }
        }
    }

    /**
     * A null intent does nothing. On an IOException from getBitmap the error is logged and nothing
     * reaches deliverBitmap.
     */
    private void loadPickedImage(Intent data) {
        if (data != null) {
            Bitmap bitmap;

            try {
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());

                deliverBitmap(bitmap);
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            }
        }
    }

    /**
     * A missing orientation tag defaults to ORIENTATION_NORMAL, so a correctedPhoto is still
     * produced with zero rotation.
     */
    private void readExifOrientation() {
        try {
            ExifInterface ei = new ExifInterface(photoPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            applyExifRotation(orientation);
        } catch (IOException e) {
            // ignore
        }
    }

    private void launchFilePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        Intent chooser = Intent.createChooser(intent, "Select File");

        pickFileActivityIntent.launch(chooser);
    }

    /**
     * Returns silently when no camera app resolves the intent or the temp file cannot be created.
     * FileProvider.getUriForFile needs the authority to match a provider declared in the manifest,
     * and the output URI lets the camera app write into the app's own file.
     */
    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // ensure that there is a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;

            try {
                imageFile = createImageFile();
            } catch (IOException e) {
                // ignore
            }

            // continue only if the file was successfully created
            if (imageFile != null) {
                Uri imageURI = FileProvider.getUriForFile(this, "ca.ab.DRASALOR.MyDRASALOR.provider", imageFile);

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageURI);

                launchPhotoActivityIntent.launch(takePictureIntent);
            }
        }
    }

    /**
     * Returns the builder rather than a shown dialog, so callers can change it before calling
     * show.
     */
    public AlertDialog.Builder buildAttachmentDialog() {
        final String[] options = {"Take Photo", "Choose from Library"};

        return new AlertDialog.Builder(this)
                .setTitle("Add Other Attachment")
                .setItems(options, (dialog, item) -> onAttachmentOptionSelected(options, dialog, item));
    }

    public void refreshMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Returns an empty string unless a subclass overrides it.
     */
    public String getDefaultTitle() {
        return "";
    }

    /**
     * A null bitmap produces a long toast. A non-null bitmap with no listener set is dropped
     * without notice.
     */
    public void deliverBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // deliver the data
            if (listener != null)
                listener.onBitmapReady(bitmap);
        } else
            Toast.makeText(this, R.string.ids2_attach_bitmap_not_found, Toast.LENGTH_LONG).show();
    }

    /**
     * Read by onBackPressed; returning false skips the discard dialog.
     */
    public boolean shouldConfirmExit() {
        return true;
    }

    /**
     * Hook with an empty body, called before finishing on both back paths.
     */
    public void releaseResources() {
        // do nothing
    }

    public void setListener(BitmapCallback callback) {
        listener = callback;
    }

    /**
     * When permissions are missing, the dialog appears later from onRequestPermissionsResult, and
     * only after a grant.
     */
    public void showAttachmentMenu() {
        if (checkPermissions())
            buildAttachmentDialog().show();
    }

    /**
     * The confirmed path sets RESULT_CANCELED before finishing, while the unconfirmed path
     * finishes without calling setResult.
     */
    @Override
    public void onBackPressed() {
        if (shouldConfirmExit())
            new AlertDialog.Builder(this)
                    .setMessage(R.string.ids2_attach_discard_title)
                    .setPositiveButton(R.string.ids2_attach_discard_yes, this::onExitConfirmed)
                    .setOnCancelListener(DialogInterface::dismiss)
                    .setNegativeButton(R.string.ids2_attach_discard_no, AttachmentActivity::dismissDialog)
                    .show();
        else {
            releaseResources();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the toolbar Up button like Back, so the same confirmation applies.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Looks only at the first result. When both permissions were requested that is CAMERA,
        // because it is added to the list first.
        if (requestCode == 1005)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                buildAttachmentDialog().show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Casts to the application class, so the activity relies on running under
        // MyDrasalorApplication.
        MyDrasalorApplication app = (MyDrasalorApplication) getApplication();

        app.redirectToLoginIfNeeded();
    }
}
