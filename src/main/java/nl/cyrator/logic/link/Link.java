package nl.cyrator.logic.link;

import java.util.ArrayList;

/**
 * Link class.
 *
 * The Link class can contain a list of screen endpoints. If a user with a push
 * notification or with a URL should be sent to a particular screen, that screen
 * should be described in the endpoints list.
 */
public class Link {
    /**
     * Duplicates are kept, and endpoints stay in the order they were added.
     */
    private ArrayList<String> endpoints = new ArrayList<>();

    public void addEndpoint(String endpoint) {
        endpoints.add(endpoint);
    }

    public ArrayList<String> getEndpoints() {
        // Returns the live list; changes by the caller affect this link.
        return endpoints;
    }
}
