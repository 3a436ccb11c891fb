/*
 * Single-method hook that runs a Runnable wherever the implementation decides; Serializable.
 */
package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;

public interface ThreadHandler extends Serializable {

    public void run(Runnable runnable);

}
