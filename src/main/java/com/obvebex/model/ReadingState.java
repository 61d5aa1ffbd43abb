package com.obvebex.model;

/**
 * State of the Quran reader, published by QuranViewModel once set: which list is read (SURA, JUZ,
 * HIZB or PAGE) and the id of the sura, juz, hizb or page read.
 */
public class ReadingState {
    public static final int SURA = 0, JUZ = 1, HIZB = 2, PAGE = 3;
    private final int type;
    private final int id;

    public ReadingState(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
