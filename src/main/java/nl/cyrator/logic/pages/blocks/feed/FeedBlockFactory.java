/*
 * Turns a feed block's JSON description into a FeedBlock. create reads the "options" object, where
 * "id", "url" and "statics" are required; org.json throws JSONException if any of them is missing.
 * The other keys are optional overrides. Missing name, company and image fall back to the current
 * guest's values, the message text falls back to the language string, and the custom class falls
 * back to an empty string. Each entry in "statics" is built by the block factory chosen by its
 * "type" and wrapped as a FeedItem.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBlockFactory implements BlockFactory {
	private final FeedDependencies	deps;

	public FeedBlockFactory(FeedDependencies deps) {
		this.deps = deps;
	}

	@Override
	public FeedBlock create(JSONObject from) throws JSONException {
		final JSONObject options = from.getJSONObject("options");
		boolean disableNewMessage = false;
		final String defaultMessageText = Language.get("feed_new_message");
		String newFeedMessageText = defaultMessageText;

		if (options.has("disableNewMessage")) {
			disableNewMessage = options.getBoolean("disableNewMessage");
		}

		if (options.has("newFeedMessageText")) {
			newFeedMessageText = options.getString("newFeedMessageText");
		}

		// The guest is read even when all three overrides are present. The property keys used to
		// look up name and company come from settings.
		final Guest me = deps.guestProvider.provide();
		final String nameProperty = Settings.get("name_property");
		final String companyProperty = Settings.get("company_property");

		final String name = me.getValue(nameProperty);
		final String company = me.getValue(companyProperty);
		final String profileImageId = me.getProfileImageString();

		// Example: options {"nameForMessage":"Desk"} gives nameForMessage "Desk", while company
		// and image still come from the guest.
		final String nameForMessage = options.has("nameForMessage") ? options.getString("nameForMessage") : name;
		final String companyForMessage = options.has("companyForMessage") ? options.getString("companyForMessage") : company;
		final String imageForMessage = options.has("imageForMessage") ? options.getString("imageForMessage") : profileImageId;
		final String customClass = options.has("customClass") ? options.getString("customClass") : "";

		return new FeedBlock(
				deps,
				new FeedData(
						options.getInt("id"),
						options.getString("url"),
						createItems(options.getJSONArray("statics")),
						nameForMessage,
						companyForMessage,
						imageForMessage,
						disableNewMessage,
						newFeedMessageText,
						customClass));
	}

	/**
	 * Builds one FeedItem per array element, keeping their order; an empty array gives an empty
	 * collection.
	 */
	private FeedItemCollection createItems(JSONArray from) throws JSONException {
		final FeedItem[] items = new FeedItem[from.length()];
		for (int i = 0; i < from.length(); i++) {
			final JSONObject json = from.getJSONObject(i);
			final ContentBlock[] blocks = new ContentBlock[1];
			blocks[0] = deps.blockFactoryFactory.create(json.getString("type")).create(json);
			// Id -1 marks these items so that FeedItem rebuilds their views on every createContent
			// call instead of reusing a cached set.
			items[i] = new FeedItem(
					-1,
					new BlockCollection(blocks),
					deps.localNotificationProvider,
					deps.referenceStore);
		}

		return new FeedItemCollection(items);
	}
}
