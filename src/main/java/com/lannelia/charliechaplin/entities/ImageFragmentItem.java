/*
 * A plain holder whose four strings are set once in the constructor and only read afterwards, by
 * ImageFragmentAdapter when it fills a card.
 */
package com.lannelia.charliechaplin.entities;

/**
 * One card of the quote gallery: an image address, a title, a subtitle and a body text.
 */
public class ImageFragmentItem {
    private String image, title, subtitle, text;

    public ImageFragmentItem(String image, String title, String subtitle, String text) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }
}
