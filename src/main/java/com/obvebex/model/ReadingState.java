package com.obvebex.model;

/**
 * State of the Quran reader, published by QuranViewModel once set.
 */
public class ReadingState {
}
