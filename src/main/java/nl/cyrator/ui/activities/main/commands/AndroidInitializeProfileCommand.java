/*
 * Shows the logged-in guest in the side-panel header: the profile image as a bitmap, and the name
 * and company texts read from the guest under property keys taken from Settings.
 */
package nl.cyrator.ui.activities.main.commands;

import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.screens.main.commands.InitializeProfileCommand;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.logic.images.AndroidImage;

public class AndroidInitializeProfileCommand
        implements
            InitializeProfileCommand {

    private final AndroidMainScreen screen;

    public AndroidInitializeProfileCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    /**
     * Which guest fields fill the two labels depends on the name_property and company_property
     * settings. The profile image must be an AndroidImage for the cast to succeed.
     */
    @Override
    public void showGuest(Guest guest) {
        ((ImageView) screen.findViewById(R.id.sidepanel_photo))
                .setImageBitmap(((AndroidImage) guest.getProfileImage())
                        .toBitmap());

        ((TextView) screen.findViewById(R.id.sidepanel_name)).setText(guest
                .getValue(Settings.get("name_property")));
        ((TextView) screen.findViewById(R.id.sidepanel_company))
                .setText(guest.getValue(Settings.get("company_property")));
    }
}
