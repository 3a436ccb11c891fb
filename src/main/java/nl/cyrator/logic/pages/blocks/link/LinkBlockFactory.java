/*
 * Builds a LinkBlock from JSON by adding every endpoint's uri to one Link and parsing the options'
 * blocks array through the block factory factory.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.Hash;
import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkBlockFactory implements BlockFactory {

	private final LinkDependencies deps;
	
	public LinkBlockFactory(LinkDependencies deps) {
		this.deps = deps;
	}
	
	@Override
	public LinkBlock create(JSONObject json) throws JSONException {
		JSONObject options = json.getJSONObject("options");
		JSONArray endpoints = json.getJSONArray("endpoints");
		// The default alias is the MD5 of the whole JSON text, so identical JSON gives the same
		// alias; an explicit alias key replaces it.
		String alias = Hash.md5(json.toString());
		
		if (json.has("alias")) {
			alias = json.getString("alias");
		}
		
		Link link = new Link();
		
		// An empty endpoints array gives a Link with no endpoints, and each endpoint object must
		// hold a uri string or JSONException is thrown.
		for(int i = 0; i < endpoints.length(); i++) {
			link.addEndpoint(endpoints.getJSONObject(i).getString("uri"));
		}
		
		return new LinkBlock(
			new LinkData(
				link,
				BlockCollection.fromJSON(deps.blockFactoryFactory, options.getJSONArray("blocks"))
			),
			alias
		);
	}
}
