/*
 * Pushes a MainScreenTheming onto the main screen's views. It sets colours for the top bar, page
 * frame and side panel, fonts and sizes for the page title and the name and company labels, the
 * menu icon, the side-panel background image and the menu list's divider. Each theming value is
 * cast to its Android form (AndroidColor, AndroidFont, AndroidImage), so the theming must be built
 * from those types or a ClassCastException follows. Last, it attaches a
 * SidepanelButtonClickListener to the menu icon view.
 */
package nl.cyrator.ui.activities.main.commands;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.logic.screens.main.MainScreenTheming;
import nl.cyrator.logic.screens.main.commands.ApplyThemeCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.listeners.SidepanelButtonClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidApplyThemeCommand
        implements
            ApplyThemeCommand {

    /**
     * Activity whose views are looked up by id. apply must run after its layout is inflated,
     * because findViewById returns null for an id it cannot find and the calls on that result
     * would throw.
     */
    private final AndroidMainScreen screen;

    public AndroidApplyThemeCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    /**
     * Views are fetched by id on each call rather than cached, so a second apply re-themes
     * whatever views the screen holds at that moment.
     */
    @Override
    public void apply(MainScreenTheming theming) {

        // Apply the theming.

        ((AndroidColor) theming.getTopBar())
                .applyBackgroundColor(screen.findViewById(R.id.titlebar));
        ((TextView) screen.findViewById(R.id.page_title))
                .setTextColor(((AndroidColor) theming.getTopBarText())
                        .toAndroidColor());

        // The page frame and side panel take plain colour ints, whereas the title bar's background
        // goes through AndroidColor.applyBackgroundColor.
        screen.findViewById(R.id.page_frame).setBackgroundColor(
                ((AndroidColor) theming.getBackground()).toAndroidColor());
        screen.findViewById(R.id.sidepanel).setBackgroundColor(
                ((AndroidColor) theming.getMenu()).toAndroidColor());

        ((TextView) screen.findViewById(R.id.sidepanel_name))
                .setTextColor(((AndroidColor) theming.getNameColor())
                        .toAndroidColor());
        ((TextView) screen.findViewById(R.id.sidepanel_company))
                .setTextColor(((AndroidColor) theming.getCompanyNameColor())
                        .toAndroidColor());

        ((TextView) screen.findViewById(R.id.sidepanel_name))
                .setTypeface(((AndroidFont) theming.getNameFont()).getFont());
        ((TextView) screen.findViewById(R.id.sidepanel_company))
                .setTypeface(((AndroidFont) theming.getCompanyNameFont())
                        .getFont());

        ((TextView) screen.findViewById(R.id.sidepanel_name))
                .setTextSize(((AndroidFont) theming.getNameFont()).getSize());

        ((TextView) screen.findViewById(R.id.sidepanel_company))
                .setTextSize(((AndroidFont) theming.getCompanyNameFont())
                        .getSize());

        ((ImageView) screen.findViewById(R.id.titlebar_sidepanel))
                .setImageBitmap(((AndroidImage) theming.getMenuIcon())
                        .toBitmap());

        ((TextView) screen.findViewById(R.id.page_title))
                .setTypeface(((AndroidFont) theming.getTopbarFont()).getFont());

        ((TextView) screen.findViewById(R.id.page_title))
                .setTextSize(((AndroidFont) theming.getTopbarFont()).getSize());

        ((ListView) screen.findViewById(R.id.sidepanel_items))
                .setDivider(new ColorDrawable(((AndroidColor) theming
                        .getMenuDivider()).toAndroidColor()));

        ((ListView) screen.findViewById(R.id.sidepanel_items))
                .setDividerHeight(1);

        ((ImageView) screen.findViewById(R.id.sidebar_bg))
                .setImageBitmap(((AndroidImage) theming
                        .getSidepanelBackground()).toBitmap());

        View title = screen.findViewById(R.id.titlebar_sidepanel);

        // A view keeps only one touch listener, so each apply call replaces the previous
        // SidepanelButtonClickListener rather than stacking another.
        title.setOnTouchListener(new SidepanelButtonClickListener(screen));
    }
}
