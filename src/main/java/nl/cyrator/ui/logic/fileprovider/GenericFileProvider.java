/*
 * Subclasses FileProvider without changes, so the app has its own provider class.
 */
package nl.cyrator.ui.logic.fileprovider;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
