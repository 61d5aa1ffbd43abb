/*
 * Data holder for one name of Allah, filled through setters. Only the four texts can be read back:
 * id and order have setters but no getters, so they are stored but cannot be read through this
 * class.
 */
package com.obvebex.model;

/**
 * One of the names of Allah, in Arabic, transliteration, English and French.
 */
public class Name {
    private int id;
    private String arabic;
    private String transliteration;
    private String english;
    private String french;
    private int order;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns whatever was set, or null if setArabic was never called.
     */
    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
