/*
 * Callback pair that InvitadoApplication calls on every registered listener when the app turns
 * active or inactive.
 */
package nl.cyrator.logic;

public interface ActiveListener {

    public void becameInActive();
    public void becameActive();
}
