/*
 * Opens the photo source chooser when the photo area is tapped. With permissions granted and a
 * camera app available, it offers camera capture, which writes into photoFilename through a
 * GenericFileProvider URI with read and write grants, and gallery picking as an extra initial
 * intent. The result returns to the fragment's onActivityResult under REQUEST_IMAGE_CAPTURE.
 * Without permissions it only asks for them, and the user has to tap again. If no app resolves the
 * capture intent, the tap does nothing.
 */
package nl.cyrator.ui.blocks.feed.message;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import nl.cyrator.ui.logic.fileprovider.GenericFileProvider;

public class FeedMessagePhotoClickListener implements View.OnClickListener{
    private final FeedMessageFragment fragment;
    private final String photoFilename;
    public FeedMessagePhotoClickListener(FeedMessageFragment fragment, String photoFilename){

        this.fragment = fragment;
        this.photoFilename = photoFilename;
    }
    public void onClick(View v) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (fragment.hasPermission()) {
            if (camera.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                File photoFile = new File(photoFilename);
                camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, GenericFileProvider.getUriForFile(fragment.getActivity(), "nl.cyrator.bimonderwijs", photoFile));
                Intent getContentIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getContentIntent.setType("image/*");
                // The chooser title is the selectPhoto label from the screen logic. It is null if
                // that label has not been delivered yet.
                Intent chooser = Intent.createChooser(camera, fragment.selectPhoto);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { getContentIntent });
                fragment.startActivityForResult(chooser, FeedMessageFragment.REQUEST_IMAGE_CAPTURE);
            }
        } else {
            fragment.checkPermissions();
        }
    }
}
