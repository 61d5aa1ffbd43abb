/*
 * A mutable tile model: the text, two icon resources and an enabled flag decide how a tile shows,
 * and position decides its order through compareTo.
 */
package com.obvebex.model;

/**
 * One tile of the start screen's action grid. Lists of items sort by position, lowest first.
 */
public class ActionItem implements Comparable<ActionItem> {
    private String id;
    private String title;
    private String contentDescription;
    /**
     * Only compareTo reads it; it can be changed through setPosition but has no getter.
     */
    private int position;
    private int icon;
    private int iconDisabled;
    private boolean enabled;

    public ActionItem(String id, String title, String contentDescription, int position, int icon, int iconDisabled, boolean enabled, boolean selected) {
        this.id = id;
        this.title = title;
        this.contentDescription = contentDescription;
        this.position = position;
        this.icon = icon;
        this.iconDisabled = iconDisabled;
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconDisabled() {
        return iconDisabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int compareTo(ActionItem other) {
        // Integer.compare avoids the overflow that subtracting positions could cause. Equal
        // positions compare as 0, so a stable sort such as Collections.sort keeps their input
        // order; positions 3 and 1 sort as 1, 3.
        return Integer.compare(position, other.position);
    }
}
