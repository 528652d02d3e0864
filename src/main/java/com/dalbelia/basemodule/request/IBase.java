package com.dalbelia.basemodule.request;

/**
 * Implemented by BaseActivity and BaseFragment; a fragment hands logout on to its activity.
 */
public interface IBase {
    void logout();
}
