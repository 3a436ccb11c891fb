/*
 * Resolves the colors, fonts and images for a searchable list block. Each getter asks the
 * ThemingProvider for the current Theming and looks up a dotted "searchableList.*" key under the
 * block's custom class, passing a Theming base color, font or image as the last argument. Font
 * getters also pass a fixed size. Several keys, such as "searchableList.filterLabel", are shared
 * by a color getter and a font getter, so one theme entry affects both. Nothing is cached: every
 * call goes back to the provider and sees whatever Theming it returns at that moment.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class SearchableListTheming {

    private final ThemingProvider themingProvider;
    /**
     * Passed unchanged as the first argument of every lookup and not read anywhere else.
     */
    private final String customClass;

    public SearchableListTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getSeparatorColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.separator", Theming.BaseColor.DEFAULT_FONT);
    }

    public InvitadoColor getBackgroundColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.background", Theming.BaseColor.APP_BACKGROUND);
    }

    /**
     * Both search getters start from APP_BACKGROUND but use different keys. The field background
     * applies darker(0.3f) and the search color applies darker(0.6f), so if both keys resolve to
     * the same color, the search color is darkened by the larger factor.
     */
    public InvitadoColor getSearchBackgroundColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.searchBackground", Theming.BaseColor.APP_BACKGROUND)
                .darker(0.3f);
    }

    public InvitadoColor getSearchColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.search", Theming.BaseColor.APP_BACKGROUND)
                .darker(0.6f);
    }

    /**
     * The number after the base font is the size. It is 14 for search and button text, 13 for the
     * filter label and active-filter count, 11 for the filter title and clear-filter text, and 15
     * for the detail title.
     */
    public InvitadoFont getSearchFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.search", Theming.BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getFilterLabelColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.filterLabel", Theming.BaseColor.PRIMARY);
    }

    public InvitadoFont getFilterLabelFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.filterLabel", Theming.BaseFont.PRIMARY_BOLD, 13);
    }

    /**
     * This is the only lookup here that is lightened. It starts from PRIMARY like the filter
     * label, then applies lighter(0.2f) so the count differs from the label color even when
     * neither key is themed.
     */
    public InvitadoColor getNumberActiveFiltersColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.numActiveFilters", Theming.BaseColor.PRIMARY)
                .lighter(0.2f);
    }

    public InvitadoFont getNumberActiveFiltersFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.numActiveFilters", Theming.BaseFont.PRIMARY, 13);
    }

    public InvitadoColor getFIlterTitleColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.filterTitle", Theming.BaseColor.PRIMARY);
    }

    public InvitadoFont getFilterTitleFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.filterTitle", Theming.BaseFont.PRIMARY_BOLD, 11);
    }

    /**
     * Image lookups follow the same pattern as colors, with a Theming.BaseImage as the last
     * argument.
     */
    public Image getFilterIcon() {
        return themingProvider
                .provide()
                .getImage(customClass, "searchableList.filterIcon", Theming.BaseImage.FILTERICON);
    }

    /**
     * The three "searchableList.bigButton.*" color keys and the bigButton text font together style
     * a single button: its background, the button itself and its text.
     */
    public InvitadoColor getButtonBackgroundColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.bigButton.background", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getButtonColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.bigButton.button", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getButtonTextColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.bigButton.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoFont getButtonTextFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.bigButton.text", Theming.BaseFont.PRIMARY, 14);
    }

    public InvitadoColor getFilterBackgroundColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.filterBackground", Theming.BaseColor.PRIMARY_BACKGROUND);
    }

    public InvitadoColor getClearFilterColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.clearFilter", Theming.BaseColor.PRIMARY);
    }

    public InvitadoFont getClearFilterFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.clearFilter", Theming.BaseFont.PRIMARY_BOLD, 11);
    }

    public InvitadoColor getDetailTitleColor() {
        return themingProvider
                .provide()
                .getColor(customClass, "searchableList.detailFilter", Theming.BaseColor.PRIMARY);
    }

    public InvitadoFont getDetailTitleFont() {
        return themingProvider
                .provide()
                .getFont(customClass, "searchableList.detailFilter", Theming.BaseFont.PRIMARY_BOLD, 15);
    }

    public Image getCloseFilterIcon() {
        return themingProvider
                .provide()
                .getImage(customClass, "searchableList.closeFilterIcon", Theming.BaseImage.CLOSE_FILTER);
    }
}
