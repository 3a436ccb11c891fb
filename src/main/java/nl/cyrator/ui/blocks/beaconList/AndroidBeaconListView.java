/*
 * Shows a list of blocks for the beacons currently detected, backed by a BeaconListAdapter that
 * the factory installs on R.id.list. The logic layer first supplies the possible items and then
 * repeated lists of current samples. Both updates are posted to the UI thread, so they may be
 * called from any thread, but the view's context must be an Activity.
 */
package nl.cyrator.ui.blocks.beaconList;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.cyrator.logic.ibeacons.BeaconSample;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListItemCollection;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListTheming;
import nl.cyrator.logic.pages.blocks.beaconList.BeaconListView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

public class AndroidBeaconListView extends AndroidBlockView implements BeaconListView {

    public AndroidBeaconListView(Context context) {
        super(context);
    }

    public AndroidBeaconListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBeaconListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This block has no theme to apply, so it ignores the theming.
     */
    @Override
    public void applyTheme(BeaconListTheming theming) {
        //not supported
    }

    /**
     * This only replaces the adapter's candidates and does not refresh the rows; they change on
     * the next currentItems call.
     */
    @Override
    public void possibleItems(final BeaconListItemCollection items) {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BeaconListAdapter adapter = (BeaconListAdapter)((ListView)findViewById(R.id.list)).getAdapter();
                adapter.setPossibleItems(items);
            }
        });
    }

    /**
     * Rows are matched against the possible items, so possibleItems must already have run for any
     * row to show.
     */
    @Override
    public void currentItems(final ArrayList<BeaconSample> beaconList) {
        ((Activity)getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ListView list = (ListView)findViewById(R.id.list);
                TextView no_items = (TextView) findViewById(R.id.no_items);

                BeaconListAdapter adapter = (BeaconListAdapter)list.getAdapter();
                adapter.setCurrentItems(beaconList);

                // The choice depends on the number of samples received, not the number of matched
                // rows: one sample that matches nothing still shows the list, with no rows.
                if (beaconList.size() == 0) {
                    list.setVisibility(GONE);
                    no_items.setVisibility(VISIBLE);
                } else {
                    list.setVisibility(VISIBLE);
                    no_items.setVisibility(GONE);
                }
            }
        });
    }


}
