/*
 * Resolves a list of font file names to the first one found in the asset directory and wraps it in
 * an AndroidFont, printing a message and returning null when none of them exist.
 */
package nl.cyrator.ui.logic.theming;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import nl.cyrator.logic.theming.FontPicker;
import nl.cyrator.logic.theming.InvitadoFont;

public class AndroidFontPicker implements FontPicker {
    private final Context context;
    private final String assetDir;

    public AndroidFontPicker(Context context, String assetDir) {
        this.context = context;
        this.assetDir = assetDir;
    }

    @Override
    public InvitadoFont getFont(String[] options) {
        // Options are tried in order, so the first listed font that exists wins.
        for (String font : options) {
            //Clean from possible quotation marks.
            font = font.replaceAll("\"", "");
            if (this.checkFont(font)) {
                return new AndroidFont(font, this.context, this.assetDir);
            }
        }

        System.out.println("Requested font (" + Arrays.asList(options).toString() + ") not found!");
        return null;
    }

    @Override
    public InvitadoFont getFontWithSize(String[] options, int size) {
        // Returns null when none of the options exist, like getFont.
        InvitadoFont font = this.getFont(options);
        return font == null ? null : font.setSize(size);
    }

    private boolean checkFont(String font) {
        AssetManager am = context.getResources().getAssets();
        try {
            // Opening the asset only serves as an existence test; any IOException, such as a
            // missing file, counts as not found.
            am.open(this.assetDir + "/" + font);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
