/*
 * Data holder for one sura, filled through setters. Only the id and the Arabic, French and English
 * titles can be read back; the transliterated title, bismillah, aya count, revelation order and
 * first aya id are stored but have no getter here.
 */
package com.obvebex.model;

/**
 * One sura of the Quran with its titles in Arabic, transliteration, English and French.
 */
public class Sura {
    private int id;
    private String title;
    private String titleTrans;
    private String titleFr;
    private String titleEng;
    private int bismillah;
    private int ayaCount;
    private int revelationOrder;
    private int firstAyaId;

    /**
     * AudioPlayer compares this id with the sura number it is asked to play, so a sura whose id
     * differs from its number gets the fallback title there.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTrans(String titleTrans) {
        this.titleTrans = titleTrans;
    }

    public String getTitleFr() {
        return titleFr;
    }

    public void setTitleFr(String titleFr) {
        this.titleFr = titleFr;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public void setTitleEng(String titleEng) {
        this.titleEng = titleEng;
    }

    public void setBismillah(int bismillah) {
        this.bismillah = bismillah;
    }

    public void setAyaCount(int ayaCount) {
        this.ayaCount = ayaCount;
    }

    public void setRevelationOrder(int revelationOrder) {
        this.revelationOrder = revelationOrder;
    }

    public void setFirstAyaId(int firstAyaId) {
        this.firstAyaId = firstAyaId;
    }
}
