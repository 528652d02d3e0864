/*
 * Keeps pending requests in one HashMap keyed by request ID, with no locking, so callers that
 * share a store across threads must guard it themselves.
 */
package com.draratro.mexi.orb.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * RequestIDStore over a HashMap. values returns a copy, so callers may clear while iterating.
 */
public class HashMapIDStore<E> implements RequestIDStore<E> {
    private final HashMap<Integer, E> mMap = new HashMap<Integer, E>();

    @Override
    public void append(int id, E value) {
        // A second append with the same ID replaces the earlier value.
        mMap.put(id, value);
    }

    @Override
    public E get(int id) {
        return mMap.get(id);
    }

    @Override
    public void delete(int id) {
        // Deleting an ID that is not stored does nothing.
        mMap.remove(id);
    }

    @Override
    public void clear() {
        mMap.clear();
    }

    @Override
    public Collection<E> values() {
        return new ArrayList<E>(mMap.values());
    }
}
