/*
 * A plain holder for one aya row. Each field is set through its own setter with no checks, so a
 * value never set stays 0 or null. Getters exist only for the sura position, the sura id and the
 * five text fields.
 */
package com.obvebex.model;

/**
 * One aya with its Arabic text, tafsir, translations and transliteration, its positions and ids
 * in sura, juz, hizb and page, and the Sura, Juz, Hizb and Page read with it.
 */
public class Aya {
    private int id;
    /**
     * The int ids (pageId, suraId, juzId, hizbId) are stored apart from the Page, Sura, Juz and
     * Hizb objects below. Setting one does not update the other, so callers must keep the two in
     * step.
     */
    private int pageId;
    private int pagePosition;
    /**
     * Each position is kept per container, so one aya carries separate positions within its sura,
     * hizb, juz and page.
     */
    private int suraPosition;
    private int hizbPosition;
    private int juzPosition;
    private int suraId;
    private int juzId;
    private int hizbId;
    private int roboa;
    private String aya;
    private String ayaTafssir;
    /**
     * These translation and transliteration strings are returned exactly as set, including null
     * when a row has none.
     */
    private String ayaFr;
    private String ayaTrans;
    private String ayaEng;
    /**
     * The setters store these references as passed, so later changes to a shared Sura, Juz, Hizb
     * or Page object show through every Aya that holds it.
     */
    private Sura sura;
    private Juz juz;
    private Hizb hizb;
    private Page page;

    public void setId(int id) {
        this.id = id;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    /**
     * The aya's number within its sura.
     */
    public int getSuraPosition() {
        return suraPosition;
    }

    public void setSuraPosition(int suraPosition) {
        this.suraPosition = suraPosition;
    }

    public void setHizbPosition(int hizbPosition) {
        this.hizbPosition = hizbPosition;
    }

    public void setJuzPosition(int juzPosition) {
        this.juzPosition = juzPosition;
    }

    public int getSuraId() {
        return suraId;
    }

    public void setSuraId(int suraId) {
        this.suraId = suraId;
    }

    public void setJuzId(int juzId) {
        this.juzId = juzId;
    }

    public void setHizbId(int hizbId) {
        this.hizbId = hizbId;
    }

    public void setRoboa(int roboa) {
        this.roboa = roboa;
    }

    public String getAya() {
        return aya;
    }

    public void setAya(String aya) {
        this.aya = aya;
    }

    public String getAyaTafssir() {
        return ayaTafssir;
    }

    public void setAyaTafssir(String ayaTafssir) {
        this.ayaTafssir = ayaTafssir;
    }

    public String getAyaFr() {
        return ayaFr;
    }

    public void setAyaFr(String ayaFr) {
        this.ayaFr = ayaFr;
    }

    public String getAyaTrans() {
        return ayaTrans;
    }

    public void setAyaTrans(String ayaTrans) {
        this.ayaTrans = ayaTrans;
    }

    public String getAyaEng() {
        return ayaEng;
    }

    public void setAyaEng(String ayaEng) {
        this.ayaEng = ayaEng;
    }

    public void setSura(Sura sura) {
        this.sura = sura;
    }

    public void setJuz(Juz juz) {
        this.juz = juz;
    }

    public void setHizb(Hizb hizb) {
        this.hizb = hizb;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
