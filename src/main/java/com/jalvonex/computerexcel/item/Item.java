package com.jalvonex.computerexcel.item;

/**
 * One lesson on the home grid: its icon, its title and the link of its page.
 */
public class Item {

    int image;
    String title;
    String link;

    public Item(int image, String title, String link) {
        this.image = image;
        this.title = title;
        this.link = link;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
