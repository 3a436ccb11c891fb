/*
 * Builds the notification toggle for one program item. It looks up the local notification by item
 * id and restores the guest's last on/off choice from the registry. It then either disables the
 * toggle for a time already past or wires a NotificationClickReceiver that stores later clicks.
 * The registry key read here must match the one NotificationClickReceiver writes.
 */
package nl.cyrator.logic.pages.blocks.notification;

import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.notification.receivers.NotificationClickReceiver;
import nl.cyrator.logic.settings.Language;

public class NotificationBlock implements ContentBlock
{

    private static final long serialVersionUID = -4815934927315774353L;
    private final transient NotificationDependencies deps;
    private final transient NotificationData data;


    public NotificationBlock(NotificationDependencies deps, NotificationData data)
    {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies)
    {
        LocalNotification notification = deps.localNotificationProvider.getLocalNotificationByItemId(data.itemId);
        // Keys never written read as false, so a toggle starts off until the guest turns it on.
        notification.setState(deps.registry.getBoolean("notification_state_for_itemId_"+notification.getItemId(), false));

        NotificationView view = (NotificationView) dependencies.factory.createNotificationFactory().createView();
        view.setInitialState(notification.getState());

        // notification time is in seconds; past notifications can no longer be toggled
        long now = System.currentTimeMillis() / 1000;

        // The comparison is strict, so a notification whose time equals now still gets a click
        // receiver; with now at 1000, a time of 999 is disabled.
        if (notification.getTime() < now)
        {
            view.disable();
        }
        else
        {
            // Scheduling and removal go through the provider from RuntimeDependencies, while the
            // lookup above used the provider in NotificationDependencies.
            view.listenForClick(new NotificationClickReceiver(deps.registry, deps.guestProvider, notification.getItemId(), notification, dependencies.localNotificationProvider));
        }

        view.showContent(Language.get("schedulenotification"));
        view.applyTheme(new NotificationTheming(
                                deps.themingProvider,
                                data.customClass));

        return view;
    }
    
    @Override
    public String getAlias()
    {
        return null;
    }


    @Override
    public String getType()
    {
        return "notification";
    }
}
