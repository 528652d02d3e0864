/*
 * Action modes: none, delete, copy, share or edit.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

public enum EnumActionMode {
    None,
    Delete,
    Copy,
    Share,
    Edit
}
