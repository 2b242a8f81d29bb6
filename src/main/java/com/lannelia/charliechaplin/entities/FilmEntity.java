/*
 * Holds a film's seven values, set once by the constructor and only read afterwards, because the
 * class has no setters. Being Serializable is what lets it go into an Intent extra or a fragment
 * Bundle unchanged.
 */
package com.lannelia.charliechaplin.entities;

import java.io.Serializable;

/**
 * One film of a thread. It travels between screens as the Serializable extra or argument "film".
 */
public class FilmEntity implements Serializable {
    private int id;
    /**
     * thumb2 and description2 are a second image address and a second text. The detail screen
     * shows description2 in its own view below description.
     */
    private String name, thumb, thumb2, link, description, description2;

    public FilmEntity(int id, String name, String thumb, String thumb2, String link,
                      String description, String description2) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.thumb2 = thumb2;
        this.link = link;
        this.description = description;
        this.description2 = description2;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb2() {
        return thumb2;
    }

    /**
     * The YouTube video id that the play buttons hand to the YouTube app.
     */
    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }
}
