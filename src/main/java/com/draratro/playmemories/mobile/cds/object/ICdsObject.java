package com.draratro.playmemories.mobile.cds.object;

/**
 * An object of a camera's content directory: a container or an item.
 */
public interface ICdsObject {
}
