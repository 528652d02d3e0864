package com.draratro.mexi.webapi.json;

import org.json.JSONObject;

/**
 * Converts one struct type to and from its JSON object.
 */
public interface JsonConverter<T> {
    T fromJson(JSONObject jsonObj);

    JSONObject toJson(T obj);
}
