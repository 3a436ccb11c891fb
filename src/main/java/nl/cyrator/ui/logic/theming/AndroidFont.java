/*
 * Loads a named font file from an asset directory as a Typeface and keeps a size that starts at
 * 12, can be set ahead of time, or is replaced by the size passed when loading.
 */
package nl.cyrator.ui.logic.theming;

import android.content.Context;
import android.graphics.Typeface;

import nl.cyrator.logic.theming.InvitadoFont;

public class AndroidFont implements InvitadoFont {
    private final String name;
    private final Context context;
    private final String assetDir;
    private int size = 12;

    public AndroidFont(String name, Context context, String assetDir) {
        this.name = name;
        this.context = context;
        this.assetDir = assetDir;
    }

    /**
     * Each call reads the asset file again, with no caching, and stores the given size, which the
     * no-argument getFont then reuses.
     */
    public Typeface getFont(int size) {
        Typeface chosenFont = Typeface.createFromAsset(context.getAssets(), assetDir + "/" + name);
        this.size = size;
        return chosenFont;
    }

    public Typeface getFont() {
        return getFont(this.size);
    }

    public int getSize() {
        return size;
    }

    @Override
    public InvitadoFont setSize(int size) {
        this.size = size;
        return this;
    }
}
