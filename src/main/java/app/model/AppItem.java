package app.model;

/**
 * One app of the "more apps" list: its name, icon URL and store link.
 */
public class AppItem {
    public String name;
    public String icon;
    public String link;

    public AppItem(String name, String icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
