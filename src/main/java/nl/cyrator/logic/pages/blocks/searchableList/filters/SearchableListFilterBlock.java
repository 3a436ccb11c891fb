/*
 * Base for a searchable list's filter blocks. Alias and type are fixed at construction and served
 * through ContentBlock. Subclasses keep the filter values, set, remove and reset them, answer
 * filter(List<String>), and count active filters. Because the class is Serializable, subclass
 * state must be serializable too.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import java.io.Serializable;
import java.util.List;

import nl.cyrator.logic.pages.blocks.ContentBlock;

public abstract class SearchableListFilterBlock implements ContentBlock, Serializable {
    private final String alias;
    private final String type;

    public SearchableListFilterBlock(String alias, String type) {
        this.alias = alias;
        this.type = type;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getType() {
        return type;
    }

    public abstract void resetFilter();

    public abstract void setFilter(String filter);

    public abstract void removeFilter(String filter);

    public abstract boolean filter(List<String> items);

    public abstract String getFilterFor();

    public abstract int getNumberActiveFilters();
}
