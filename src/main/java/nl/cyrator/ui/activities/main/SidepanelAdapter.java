/*
 * List adapter for the side menu that shows the collection's items followed by extra items added
 * later. Positions below items.size() map into the main list, and the rest map into
 * additionalItems. getCount, getItem and getPosition all follow that split. getView fills each row
 * from the item's icon, font and colours, and switches to the active colours when the item's page
 * equals the alias of the page last passed to highlight.
 */
package nl.cyrator.ui.activities.main;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class SidepanelAdapter extends ArrayAdapter<MenuItem> {

	private final List<MenuItem> items;
	private final List<MenuItem> additionalItems;
	private final FragmentActivity activity;
	/**
	 * Page whose alias marks the active row. It is null until highlight is called, and while it is
	 * null no row is drawn as active.
	 */
	private Page page;

	public static SidepanelAdapter create(FragmentActivity activity, MenuItemCollection items){
		return new SidepanelAdapter(activity, items.toList());
	}
	
	private SidepanelAdapter(FragmentActivity activity, List<MenuItem> items) {
		super(activity, R.layout.sub_sidepanel_item, items);
		this.activity = activity;
		this.items = items;
		this.additionalItems = new ArrayList<MenuItem>();
	}
	
	@Override
	public int getCount() {
		return this.items.size() + this.additionalItems.size();
	}
	
	/**
	 * Example: with 5 main items, location 6 returns additionalItems.get(1).
	 */
	@Override
	public MenuItem getItem(int location){
		if(location > this.items.size() - 1){
			return additionalItems.get(location - items.size());
		}
		return this.items.get(location);
	}
	
	@Override
	public int getPosition(MenuItem item) {
		// An item in neither list yields items.size() - 1, because indexOf returns -1 for it.
		if(items.contains(item)){
			return items.indexOf(item);
		}
		return additionalItems.indexOf(item) + items.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItem pair = this.getItem(position);

		// Recycled rows are reused, so the colours and text below are set again for every row to
		// clear the previous item's look.
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(R.layout.sub_sidepanel_item, parent, false);
		}

		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		icon.setImageBitmap(((AndroidImage) pair.getIconImage()).toBitmap());

		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setTextColor(((AndroidColor) pair.getFontColor()).toAndroidColor());
		title.setText(pair.getName());
		title.setTypeface(((AndroidFont) pair.getFont()).getFont());
		title.setTextSize(((AndroidFont) pair.getFont()).getSize());

		View active_indicator = (View) convertView.findViewById(R.id.active_indicator);

		int backgroundColor = ((AndroidColor) pair.getBackgroundColor()).toAndroidColor();
		int indicatorColor = ((AndroidColor) pair.getIndicatorColor()).toAndroidColor();

		
		if (page != null && page.alias().equals(pair.getPage())) {
			backgroundColor = ((AndroidColor) pair.getActiveBackgroundColor()).toAndroidColor();
			indicatorColor = ((AndroidColor) pair.getIndicatorColorActive()).toAndroidColor();
			title.setTextColor(((AndroidColor) pair.getActiveFontColor()).toAndroidColor());
		}


		((View) convertView).setBackgroundColor(backgroundColor);
		((View) active_indicator).setBackgroundColor(indicatorColor);


		return convertView;
	}
		
	public void highlight(Page page){
		this.page = page;
		// notifyDataSetChanged redraws the visible rows so the new active colours appear.
		this.notifyDataSetChanged();
	}
	
	public void addAdditionalItem(AdditionalMenuItem item){
		// Null items are skipped. Added items appear after the main items, but this method does
		// not refresh the list.
		if(item != null){
			this.additionalItems.add(item);
		}
	}
}
