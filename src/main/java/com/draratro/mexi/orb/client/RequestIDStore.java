/*
 * Contract for pending requests keyed by int ID, which HashMapIDStore implements.
 */
package com.draratro.mexi.orb.client;

import java.util.Collection;

/**
 * Pending requests by request ID.
 */
public interface RequestIDStore<E> {
    void append(int id, E value);

    E get(int id);

    void delete(int id);

    void clear();

    Collection<E> values();
}
