package com.draratro.playmemories.mobile.common.setting;

/**
 * Where imported files are saved. The order counts: SavingDestinationProperty maps ordinals 1
 * (Default), 3 (StorageAccessFramework) and 4 (MediaCollectionExternal).
 */
public enum EnumSavingDestination {
    Unknown,
    Default,
    SdCard,
    StorageAccessFramework,
    MediaCollectionExternal
}
