/*
 * Immutable set of four visibility flags fixed by the constructor. With no setters, changing one
 * means building a new instance with all four given again.
 */
package com.obvebex.model;

/**
 * Which overlays the Quran reader shows under each aya: tafsir, English, French and
 * transliteration.
 */
public class ReaderSettings {
    private boolean tafsirVisible;
    private boolean englishVisible;
    private boolean frenchVisible;
    private boolean transliterationVisible;

    /**
     * Arguments follow the field order: tafsir, English, French, transliteration. Swapping two
     * booleans still compiles but shows the wrong overlay.
     */
    public ReaderSettings(boolean tafsirVisible, boolean englishVisible, boolean frenchVisible, boolean transliterationVisible) {
        this.tafsirVisible = tafsirVisible;
        this.englishVisible = englishVisible;
        this.frenchVisible = frenchVisible;
        this.transliterationVisible = transliterationVisible;
    }

    public boolean isTafsirVisible() {
        return tafsirVisible;
    }

    public boolean isEnglishVisible() {
        return englishVisible;
    }

    public boolean isFrenchVisible() {
        return frenchVisible;
    }

    public boolean isTransliterationVisible() {
        return transliterationVisible;
    }
}
