/*
 * Holds a thread's id, name, thumbnail address and description, with no setters. The empty
 * constructor leaves id at 0 and every string null.
 */
package com.lannelia.charliechaplin.entities;

/**
 * One video thread: a group of films listed under its id.
 */
public class ThreadEntity {
    private int id;
    private String name, thumb, des;

    public ThreadEntity() {
    }

    public ThreadEntity(int id, String name, String thumb, String des) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.des = des;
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

    public String getDes() {
        return des;
    }
}
