/*
 * Holds pages keyed by alias in a HashMap and is serializable along with them.
 */
package nl.cyrator.logic.pages;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class PageCollection implements Serializable {

    private static final long serialVersionUID = 6926584922777376756L;

    private Map<String, Page> pages = new HashMap<>();

    public void put(String alias, Page page) {
        // An existing alias is replaced by the new page.
        pages.put(alias, page);
    }

    public Page get(String alias) {
        // An unknown alias gives null.
        return pages.get(alias);
    }

}
