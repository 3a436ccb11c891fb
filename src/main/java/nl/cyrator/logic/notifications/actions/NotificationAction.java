/*
 * Serializable description of what opening a notification does: either open an alias, or open a
 * URL with a page title and an expected type.
 */
package nl.cyrator.logic.notifications.actions;

import java.io.Serializable;

public class NotificationAction implements Serializable {

    private static final long serialVersionUID = 1839815543680544720L;

    private final boolean openAlias;
    private final String alias;

    private final String pageTitle;
    private final String url;

    private final String expectedType;

    public NotificationAction(String alias, String pageTitle, String url, String expectedType) {
        // openAlias is derived rather than passed: any non-null alias makes it true, so
        // processContent builds alias actions with the other three fields null.
        this.openAlias = alias != null;

        this.alias = alias;

        this.pageTitle = pageTitle;
        this.url = url;

        this.expectedType = expectedType;
    }

    public boolean getOpenAlias() {
        return openAlias;
    }

    public String getAlias() {
        return alias;
    }

    public String getUrl() {
        return url;
    }

    public String getExpectedType() {
        return expectedType;
    }

    public String getTitle() {
        return pageTitle;
    }
}
