/*
 * Contract for the platform view of a notification toggle: NotificationBlock sets the initial
 * state, then either disables it or registers a click receiver, and finally shows the text and
 * applies the theme.
 */
package nl.cyrator.logic.pages.blocks.notification;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.notification.receivers.NotificationClickReceiver;

public interface NotificationView extends BlockView
{
    public void applyTheme(NotificationTheming theming);
    public void showContent(String content);
    public void listenForClick(NotificationClickReceiver receiver);
    public void click(boolean state);
    public void setInitialState(boolean state);
	public void disable();
}
