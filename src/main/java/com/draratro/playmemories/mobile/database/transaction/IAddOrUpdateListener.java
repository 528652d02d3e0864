package com.draratro.playmemories.mobile.database.transaction;

/**
 * Told when a file has been added to or updated in the local content list.
 */
public interface IAddOrUpdateListener {
}
