/*
 * Supplies the beacon list's rows, one for each match between a detected beacon sample and a
 * configured item. setPossibleItems stores the candidates, and setCurrentItems rebuilds the
 * visible rows from a list of samples. getView then fills each row with the block views that the
 * item creates. The list given to ArrayAdapter is the same object as currentItems, so changes to
 * it also change the row count the adapter reports.
 */
package nl.cyrator.ui.blocks.beaconList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSample;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListItem;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListItemCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class BeaconListAdapter extends ArrayAdapter<BeaconListItem> {

    private final AndroidMainScreen activity;
    private final AndroidViewFactoryFactory factory;
    private final BaseContext context;
    private final MessageBus messageBus;

    private BeaconReceiver beaconReceiver;

    private List<BeaconListItem> possibleItems;
    private List<BeaconListItem> currentItems;

    public BeaconListAdapter(AndroidMainScreen activity, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus, BeaconReceiver beaconReceiver) {
        // The new empty list becomes both the ArrayAdapter's backing list and currentItems.
        this(activity, new ArrayList<BeaconListItem>(), factory, context, messageBus, beaconReceiver);
    }

    private BeaconListAdapter(AndroidMainScreen activity, List<BeaconListItem> items, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus, BeaconReceiver beaconReceiver) {
        super(activity, R.layout.sub_beacon_list_item, items);
        this.activity = activity;
        this.factory = factory;
        this.context = context;
        this.messageBus = messageBus;
        this.beaconReceiver = beaconReceiver;

        possibleItems = new ArrayList<>();
        currentItems = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // position indexes currentItems, which shares its contents with the backing list that sets
        // the count.
        BeaconListItem i = currentItems.get(position);

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.sub_beacon_list_item, parent, false);
        }

        ViewGroup contentLayout = (ViewGroup)convertView.findViewById(R.id.content);
        // Recycled rows still hold the previous item's blocks, so they are cleared before new ones
        // are added.
        contentLayout.removeAllViews();
        // The item's block views are created again on every getView call, and none are cached
        // between calls.
        List<BlockView> blocks = i.createContent(new AndroidThreadHandler(activity), factory, context, messageBus);

        for (BlockView b : blocks) {
            AndroidBlockView view = (AndroidBlockView)b;
            // A view can have only one parent, so it is detached from any earlier parent before it
            // is added, which would otherwise throw IllegalStateException.
            ViewGroup viewGroup = (ViewGroup)view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            contentLayout.addView(view);
        }

        return convertView;
    }

    public void setCurrentItems(ArrayList<BeaconSample> beaconList) {
        // Clearing in place keeps the list shared with ArrayAdapter instead of replacing it.
        currentItems.clear();

        // Every sample is checked against every possible item in order, so rows follow the order
        // of the samples. For example, if two samples both match item A and one matches B, the
        // rows are A, A, B; a sample with no match adds nothing.
        for (BeaconSample s : beaconList) {
            for (BeaconListItem item : possibleItems) {
                if (item.matches(s)) {
                    currentItems.add(item);
                }
            }
        }

        // This tells the ListView to read the new count and redraw its rows.
        notifyDataSetChanged();
    }

    public void setPossibleItems(BeaconListItemCollection items) {
        // The old candidates are replaced, but the current rows stay until the next
        // setCurrentItems call.
        possibleItems = items.toList();
    }
}
