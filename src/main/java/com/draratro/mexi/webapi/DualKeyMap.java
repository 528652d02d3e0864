/*
 * Stores values in a map of inner maps, one inner map per first key; every method synchronizes on
 * the instance, so a get never sees a half-done put or remove.
 */
package com.draratro.mexi.webapi;

import java.util.HashMap;
import java.util.Map;

/**
 * A map whose values are found by a pair of keys, such as a method name and its version.
 */
public class DualKeyMap<K1, K2, V> {
    private final Map<K1, Map<K2, V>> mMap = new HashMap<K1, Map<K2, V>>();

    public synchronized V get(K1 key1, K2 key2) {
        Map<K2, V> inner = mMap.get(key1);
        return inner == null ? null : inner.get(key2);
    }

    public synchronized void put(K1 key1, K2 key2, V value) {
        Map<K2, V> inner = mMap.get(key1);
        // The inner map for a first key is created on its first put.
        if (inner == null) {
            inner = new HashMap<K2, V>();
            mMap.put(key1, inner);
        }
        inner.put(key2, value);
    }

    public synchronized V remove(K1 key1, K2 key2) {
        Map<K2, V> inner = mMap.get(key1);
        if (inner == null) {
            return null;
        }
        V old = inner.remove(key2);
        // An emptied inner map is dropped, so no first key stays behind with nothing under it.
        if (inner.isEmpty()) {
            mMap.remove(key1);
        }
        return old;
    }

    public synchronized void clear() {
        mMap.clear();
    }
}
