/*
 * Plain data holder for one dua: callers fill it through setters and read it back through getters.
 * Nothing is checked or derived here, so a field never set stays 0 or null. Each text is kept as
 * parallel per-language fields rather than keyed by language, so supporting another language means
 * adding a field with its own getter and setter.
 */
package com.obvebex.model;

/**
 * One dua with its title, content and note in Arabic, English and French, the content's
 * transliteration, and the id of its category.
 */
public class Dua {
    private int id;
    /**
     * Refers to a category's id, which is a separate value from that category's display order.
     */
    private int category;
    private String title;
    private String titleEng;
    private String titleFr;
    private String content;
    private String contentEng;
    private String contentFr;
    /**
     * The only transliterated field: titles and notes have none, so there is no transliteration to
     * fall back to for them.
     */
    private String contentTrans;
    private String note;
    private String noteEng;
    private String noteFr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleEng() {
        return titleEng;
    }

    public void setTitleEng(String titleEng) {
        this.titleEng = titleEng;
    }

    public String getTitleFr() {
        return titleFr;
    }

    public void setTitleFr(String titleFr) {
        this.titleFr = titleFr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentEng() {
        return contentEng;
    }

    public void setContentEng(String contentEng) {
        this.contentEng = contentEng;
    }

    public String getContentFr() {
        return contentFr;
    }

    public void setContentFr(String contentFr) {
        this.contentFr = contentFr;
    }

    public String getContentTrans() {
        return contentTrans;
    }

    public void setContentTrans(String contentTrans) {
        this.contentTrans = contentTrans;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteEng() {
        return noteEng;
    }

    public void setNoteEng(String noteEng) {
        this.noteEng = noteEng;
    }

    public String getNoteFr() {
        return noteFr;
    }

    public void setNoteFr(String noteFr) {
        this.noteFr = noteFr;
    }
}
