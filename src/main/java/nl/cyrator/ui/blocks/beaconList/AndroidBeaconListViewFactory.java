/*
 * Builds the beacon list block and wires it to the list's data source. It inflates the layout,
 * turns off pull-to-refresh, and installs a BeaconListAdapter. The activity, factory, page
 * context, message bus and beacon receiver it was built with are all passed to that adapter. Each
 * createView call makes a new view with its own adapter.
 */
package nl.cyrator.ui.blocks.beaconList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidViewFactory;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class AndroidBeaconListViewFactory implements AndroidViewFactory {

    private final AndroidMainScreen activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;
    private final MessageBus messageBus;
    private final BeaconReceiver beaconReceiver;

    public AndroidBeaconListViewFactory(AndroidMainScreen activity, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus, BeaconReceiver beaconReceiver) {
        this.activity = activity;
        this.factory = factory;
        this.context = context;
        this.messageBus = messageBus;
        this.beaconReceiver = beaconReceiver;
    }

    @Override
    public AndroidBlockView createView() {
        AndroidBlockView view = (AndroidBlockView)View.inflate(activity, R.layout.block_beacon_list, null);

        SwipeRefreshLayout viewGroup = (SwipeRefreshLayout) view.findViewById(R.id.list_refreshable);
        // Disabling the SwipeRefreshLayout stops the pull-down gesture from starting a refresh;
        // the layout still wraps the list.
        viewGroup.setEnabled(false);
        ListView list = (ListView)view.findViewById(R.id.list);
        // AndroidBeaconListView later reads this adapter back from R.id.list, so the cast there
        // depends on it being set here.
        list.setAdapter(new BeaconListAdapter(activity, factory, context, messageBus, beaconReceiver));
        return view;
    }
}
