package com.baidu.che.codriverlauncher.util;

import java.util.ArrayList;
import java.util.List;

/**
 * An in-memory list of items, safe between the caller's thread and network callbacks.
 */
public class Cache<T> {
    private final List<T> mItems = new ArrayList<>();

    public synchronized void insert(T item) {
        mItems.add(item);
    }

    public synchronized void insertAll(List<T> items) {
        mItems.addAll(items);
    }

    public synchronized int size() {
        return mItems.size();
    }

    /**
     * Removes all cached items and returns them as a new list.
     */
    public synchronized List<T> takeAll() {
        List<T> all = new ArrayList<>(mItems);
        mItems.clear();
        return all;
    }
}
