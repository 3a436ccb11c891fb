/*
 * Wraps a hex color string for Android views, optionally with a gradient built from further hex
 * strings, and derives lighter, darker or more transparent colors by rewriting the string's
 * channels. Every derived color is a new solid AndroidColor, so gradient settings are not carried
 * over.
 */
package nl.cyrator.ui.logic.theming;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;

public class AndroidColor implements InvitadoColor {
    private String color;
    private boolean isGradient = false;
    private GradientDrawable gradient;

    public AndroidColor(@NonNull String color, Theming.GradientDirection gradientDirection, String[] gradientColors) {
        this.color = color;
        // A missing '#' is prepended so Color.parseColor accepts the string.
        if (!this.color.substring(0, 1).equals("#")) {
            this.color = "#" + this.color;
        }
        // Each gradient entry is parsed through a one-argument AndroidColor; LEFT_TO_RIGHT gives a
        // horizontal drawable, and any other direction, null included, gives top-to-bottom.
        if (gradientColors != null) {
            int[] colors = new int[gradientColors.length];

            for (int ii = 0; ii < gradientColors.length; ii++) {
                colors[ii] = (new AndroidColor(gradientColors[ii])).toAndroidColor();
            }
            isGradient = true;
            gradient = new GradientDrawable(gradientDirection == Theming.GradientDirection.LEFT_TO_RIGHT ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM, colors);
        }
    }

    public AndroidColor(String color) {
        this(color, null, null);
    }

    public int toAndroidColor() {
        return Color.parseColor(color);
    }

    /**
     * A gradient instance paints its drawable, while applyTextColor still uses the plain color
     * string.
     */
    public void applyBackgroundColor(View widget) {
        if (isGradient) {
            widget.setBackground(gradient);
        } else {
            widget.setBackgroundColor(toAndroidColor());
        }
    }

    @Override
    public boolean isGradient() {
        return isGradient;
    }

    public void applyTextColor(TextView widget) {
        widget.setTextColor(toAndroidColor());
    }

    /**
     * Reads the string as #AARRGGBB, copies alpha and moves each of R, G and B toward 255 by
     * factor of the remaining distance, e.g. 0x40 with 0.5 gives 64+191*0.5=159.5, rounded to 160
     * (0xa0).
     */
    @Override
    public InvitadoColor lighter(Float factor) {
        String part1 = this.color.substring(1, 3);

        int part2 = Integer.valueOf(this.color.substring(3, 5), 16);
        part2 = Math.round(part2 + (255 - part2) * factor);

        int part3 = Integer.valueOf(this.color.substring(5, 7), 16);
        part3 = Math.round(part3 + (255 - part3) * factor);

        int part4 = Integer.valueOf(this.color.substring(7, 9), 16);
        part4 = Math.round(part4 + (255 - part4) * factor);

        String newColor = "#" + part1 + String.format("%02x", part2) + String.format("%02x", part3) + String.format("%02x", part4);

        return new AndroidColor(newColor);
    }

    /**
     * Keeps alpha and scales R, G and B down by factor, e.g. 0x80 with 0.25 gives 128-32=96
     * (0x60).
     */
    @Override
    public InvitadoColor darker(Float factor) {
        String part1 = this.color.substring(1, 3);

        int part2 = Integer.valueOf(this.color.substring(3, 5), 16);
        part2 = Math.round(part2 - factor * part2);

        int part3 = Integer.valueOf(this.color.substring(5, 7), 16);
        part3 = Math.round(part3 - factor * part3);

        int part4 = Integer.valueOf(this.color.substring(7, 9), 16);
        part4 = Math.round(part4 - factor * part4);

        String newColor = "#" + part1 + String.format("%02x", part2) + String.format("%02x", part3) + String.format("%02x", part4);

        return new AndroidColor(newColor);
    }

    /**
     * Replaces alpha with round(factor*256) capped at 255, e.g. 0.5 gives 0x80; a factor of 1
     * yields 0xff.
     */
    @Override
    public InvitadoColor transparent(Float factor) {
        String part1 = String.format("%02x", Math.min(255, Math.round(factor * 256)));
        // Positions 3 to 9 hold the RGB digits of #AARRGGBB; the old alpha is dropped.
        String part2 = this.color.substring(3, 9);

        String newColor = "#" + part1 + part2;
        return new AndroidColor(newColor);
    }
}
