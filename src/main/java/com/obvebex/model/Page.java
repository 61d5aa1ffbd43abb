package com.obvebex.model;

/**
 * One mushaf page: its id, starting sura and aya, and aya count.
 */
public class Page {
    private int id;
    private int suraStart;
    private int ayaStart;
    private int ayaCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSuraStart(int suraStart) {
        this.suraStart = suraStart;
    }

    public void setAyaStart(int ayaStart) {
        this.ayaStart = ayaStart;
    }

    public void setAyaCount(int ayaCount) {
        this.ayaCount = ayaCount;
    }
}
