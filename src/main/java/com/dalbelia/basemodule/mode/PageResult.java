package com.dalbelia.basemodule.mode;

import java.util.List;

/**
 * One page of a paged list: {"list": [...], "hasNextPage": boolean}.
 */
public class PageResult<T> {
    private List<T> list;
    private boolean hasNextPage;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
