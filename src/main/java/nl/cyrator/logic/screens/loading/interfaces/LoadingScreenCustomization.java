/*
 * Setter contract for a loading-screen view. It covers an image and a logo, each with a mobile
 * width and height, plus background, loader, text and powered-by colors, and the loading and
 * powered-by texts. The status bar color is passed as a plain string, and a separate call turns
 * the powered-by label off.
 */
package nl.cyrator.logic.screens.loading.interfaces;

import nl.cyrator.logic.theming.InvitadoColor;

public interface LoadingScreenCustomization {
    public void setLoadingScreenImage(String imageName, int mobileWidth, int mobileHeight);
    public void setLoaderColor(InvitadoColor loaderColor);
    public void setLoadingScreenBackgroundColor(InvitadoColor backgroundColor);
    public void setLoadingText(String text);
    public void setLoadingTextColor(InvitadoColor loadingTextColor);
    public void setStatusBarColor(String statusBarColor);
    public void setInvitadoLogo(String logoImageName, int mobileWidth, int mobileHeight);
    public void disablePoweredBy();
    public void setPoweredByColor(InvitadoColor color);
    public void setPoweredByText(String poweredBy);
}
