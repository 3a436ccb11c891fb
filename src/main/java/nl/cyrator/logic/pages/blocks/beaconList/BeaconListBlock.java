/*
 * Builds a list block whose visible entries follow beacon readings. The first createContent call
 * builds and caches the view, themes it and hooks a refresh receiver to the beacon receiver. It
 * then hands over every possible item and pushes an empty reading list. Later calls return the
 * cached view unchanged and ignore the runtime dependencies passed to them.
 */
package nl.cyrator.logic.pages.blocks.beaconList;

import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

import nl.cyrator.logic.ibeacons.BeaconSample;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.beaconList.receivers.BeaconListRefreshReceiver;

public class BeaconListBlock implements ContentBlock {
	private static final long serialVersionUID = -5211811271331571188L;

	protected final transient BeaconListDependencies deps;
	protected final transient BeaconListData data;
	/**
	 * Under J2ObjC translation this reference is weak, so the block does not keep its view alive.
	 */
	@Weak
	private transient BeaconListView view;
	private transient RuntimeDependencies runDeps;

	public BeaconListBlock(BeaconListDependencies deps, BeaconListData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies runDeps) {
		if (view == null) {
			this.runDeps = runDeps;
			view = (BeaconListView) this.runDeps.factory.createBeaconListFactory(
					this.runDeps.context, this.runDeps.messageBus,
					deps.beaconReceiver).createView();
			view.applyTheme(new BeaconListTheming(deps.themingProvider, data.customClass));
			BeaconListRefreshReceiver refreshReceiver = new BeaconListRefreshReceiver(
					runDeps, view);
			// With no beacon receiver the list never refreshes beyond the empty start below.
			if (deps.beaconReceiver != null) {
				this.deps.beaconReceiver.addBeaconListListener(refreshReceiver);
			}
			view.possibleItems(data.possibleItems);
			// The list starts empty, showing its no-items text until real readings arrive.
			ArrayList<BeaconSample> sample = new ArrayList<BeaconSample>();
			refreshReceiver.currentList(sample);
		}
		return view;
	}

	@Override
	public String getType() {
		return "beaconList";
	}

	@Override
	public String getAlias() {
		return null;
	}

}
