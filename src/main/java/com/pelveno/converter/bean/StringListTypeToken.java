package com.pelveno.converter.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing TypeToken keeps the generic List element type available to Gson at runtime, which
 * erasure would otherwise lose.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
    // Gson type token describing a list of strings.
}
