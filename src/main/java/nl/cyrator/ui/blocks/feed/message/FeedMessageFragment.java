/*
 * Runs the screen where a guest writes a feed message with an optional photo. onCreate picks a
 * photo path, which is restored after recreation. onCreateView wires the cancel, place and photo
 * listeners, and onViewCreated starts the screen logic, which fills labels through the
 * FeedMessageCustomization setters. A photo from the camera or the gallery always ends up at
 * photoFilename. onActivityResult bakes its EXIF rotation into the pixels, then showImage previews
 * it and registers it with the place listener. showImage relies on placeListener, so it only works
 * after onCreateView has run.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.pages.blocks.feed.FeedBlock;
import nl.cyrator.logic.screens.feedmessage.interfaces.FeedMessageCustomization;
import nl.cyrator.ui.R;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.logic.images.AndroidImage;

public class FeedMessageFragment extends Fragment implements FeedMessageCustomization {
    /**
     * Request code passed to startActivityForResult by FeedMessagePhotoClickListener and matched
     * in onActivityResult.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Created in onCreateView, and showImage hands it the chosen photo, so it must exist before
     * showImage runs.
     */
    private FeedMessagePlaceClickListener placeListener;
    private FeedBlock block;
    /**
     * Absolute path shared by the camera output, the gallery copy, the EXIF rewrite and showImage.
     * Whether a file exists there decides if a photo is shown.
     */
    private String photoFilename;
    /**
     * Labels delivered by the screen logic. Only selectPhoto is read elsewhere, as the chooser
     * title in FeedMessagePhotoClickListener.
     */
    protected String selectPhoto, makePhoto, cancelPhoto, addPhoto;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();
        // The block must be in the arguments under "block", because onCreateView asks it for the
        // message receiver.
        block = (FeedBlock) getArguments().getSerializable("block");
        if (savedInstanceState != null) {
            // Keeping the saved path means a capture that was started before the fragment was
            // recreated still writes to the file the new instance reads.
            photoFilename = savedInstanceState.getString("photoFilename");
        } else {
            // The timestamp has one-second resolution and the name has no extension, so two
            // screens opened in the same second share a path.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String storageDir = getContext().getExternalFilesDir(null).getAbsolutePath();
            File storageDirFile = new File(storageDir);
            if (!storageDirFile.exists()) {
                storageDirFile.mkdirs();
            }
            photoFilename = storageDir + File.separator + "invitado_" + timeStamp;
        }
    }

    /**
     * Below API 23 permissions are granted at install, so this is true. From API 23 on it is true
     * only when camera, read storage and write storage are all granted.
     */
    public boolean hasPermission() {
        return ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) ||
                (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED));
    }

    public final static int REQUEST_CODE = 1052;

    /**
     * If any of the three permissions is missing, all three are requested together through the
     * host activity using REQUEST_CODE.
     */
    public void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new
                            String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE);
        }
    }

    /**
     * Grants are not stored here. FeedMessagePhotoClickListener calls hasPermission again on every
     * click, so a later grant takes effect on the next tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0)
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    }
                return;
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_feed_message, container, false);
        // The cancel button gets a listener that pops the back stack.
        view.findViewById(R.id.feed_message_cancel)
                .setOnClickListener(new FeedMessageCancelClickListener(this));
        // Status callbacks from the receiver go to a FeedMessageStatusListener bound to this
        // fragment. The place listener keeps the receiver and later gets the photo from showImage.
        placeListener = new FeedMessagePlaceClickListener(this, block.provideMessageReceiver(new FeedMessageStatusListener(this)));
        view.findViewById(R.id.feed_message_add)
                .setOnClickListener(placeListener);
        // The photo listener captures photoFilename as it is now, so the path must already be
        // settled in onCreate.
        view.findViewById(R.id.feed_message_photo_container)
                .setOnClickListener(new FeedMessagePhotoClickListener(this, photoFilename));
        // The header is filled from the "name", "company" and "image" arguments. The image
        // argument is cast to AndroidImage, so any other Image type there throws
        // ClassCastException.
        Guest guest = (Guest)getArguments().getSerializable("guest");
        ((TextView) view.findViewById(R.id.feed_message_name)).setText((String) getArguments().getSerializable("name"));
        ((TextView) view.findViewById(R.id.feed_message_companyname)).setText((String) getArguments().getSerializable("company"));
        ((ImageView) view.findViewById(R.id.profile)).setImageBitmap(((AndroidImage)getArguments().getSerializable("image")).toBitmap());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The command factory is given the inflated view, while the setters below look their views
        // up through getActivity().
        InvitadoApplication.getInstance()
                .createFeedMessageScreen(new AndroidFeedMessageCommandFactory(view))
                .onCreate(new AndroidThreadHandler(getActivity()), this);
    }

    /**
     * The setters here and below that look up views need the fragment attached to an activity
     * whose layout contains those ids.
     */
    @Override
    public void selectorMakePhoto(String text) {
        ((TextView) getActivity().findViewById(R.id.feed_message_add_photo_label)).setText(text);
    }

    /**
     * selectPhoto, makePhoto, cancelPhoto and addPhoto only store text. The photo listener later
     * reads selectPhoto from the field.
     */
    @Override
    public void selectPhoto(String text) {
        selectPhoto = text;
    }

    @Override
    public void makePhoto(String text) {
        makePhoto = text;
    }

    @Override
    public void cancelPhoto(String text) {
        cancelPhoto = text;
    }

    @Override
    public void addPhoto(String text) {
        addPhoto = text;
    }

    @Override
    public void cancelMessage(String text) {
        ((TextView) getActivity().findViewById(R.id.feed_message_cancel)).setText(text);
    }

    @Override
    public void placeMessage(String text) {
        ((TextView) getActivity().findViewById(R.id.feed_message_add)).setText(text);
    }

    @Override
    public void pageTitle(String text) {
        ((TextView) getActivity().findViewById(R.id.title)).setText(text);
    }

    @Override
    public void messagePlaceHolder(String text) {
        ((EditText) getActivity().findViewById(R.id.feed_message)).setHint(text);
    }

    /**
     * Sets the text inside the success and error panels that FeedMessageStatusListener makes
     * visible.
     */
    @Override
    public void succesMessage(String text) {
        ((TextView) getActivity().findViewById(R.id.feed_message_success_label)).setText(text);
    }

    @Override
    public void errorMessage(String text) {
        ((TextView) getActivity().findViewById(R.id.feed_message_error_label)).setText(text);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows a photo already at photoFilename, for example when the path was restored after
        // recreation. placeListener is set because onCreateView runs before this.
        showImage();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so that onCreate reuses the same path instead of making a new timestamped one.
        bundle.putString("photoFilename", photoFilename);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled chooser also goes through the steps below
        // and ends with showImage.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // A gallery pick returns a content URI, and that image is copied over photoFilename. A
            // camera capture has already written to photoFilename through EXTRA_OUTPUT, so there
            // is nothing to copy.
            if (data != null && data.getData() != null) {
                try {
                    File from = new File(Util.getRealPathFromURI(data.getData(), getActivity()));
                    File to = new File(photoFilename);
                    Util.copyFile(from, to);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // If no file exists yet, this throws IOException, the rotation is skipped, and
                // showImage shows the empty placeholder.
                ExifInterface exif = new ExifInterface(photoFilename);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // Only the three rotation tags give a nonzero angle. Normal, missing or mirrored
                // orientations leave 0, and the file is left unchanged.
                int rotate = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotate = 90;
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotate = 180;
                }
                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotate = 270;
                }

                if (rotate != 0) {
                    // Rewrite the photo file with the EXIF rotation applied to the pixels.
                    Bitmap src = BitmapFactory.decodeFile(photoFilename);
                    Bitmap bitmap = Util.rotateImage(src, rotate);
                    src.recycle();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // The pixels are saved as PNG, and compress writes no EXIF orientation tag, so
                    // the rotation is not applied a second time on a later pass.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(photoFilename));
                    bos.write(bytes.toByteArray());
                    bos.flush();
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            showImage();
        }
    }

    /**
     * A file at photoFilename switches the placeholder for a preview decoded within 512 pixels. It
     * also registers a 1024-bound upload image for the same file, which is only decoded when its
     * bytes are requested.
     */
    private void showImage() {
        View placeContainer = getActivity().findViewById(R.id.feed_message_add_photo_container);
        ImageView photoView = (ImageView) getActivity().findViewById(R.id.feed_message_photo);
        File exist = new File(photoFilename);
        if (exist.exists()) {
            placeContainer.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            FeedResizableImage resizableImage = new FeedResizableImage(photoFilename);
            photoView.setImageBitmap(resizableImage.toBitmap(512));
            placeListener.registerImage(new FeedAndroidImage(resizableImage, 1024));
        } else {
            placeContainer.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
        }
    }
}
