/*
 * Eight constants with no fields or methods, so anything keyed on their ordinals depends on this
 * declaration order.
 */
package com.draratro.playmemories.mobile.analytics.app.variable;

/**
 * The usage figures the app counts.
 */
public enum EnumVariable {
    SvrUseFrequency,
    SvrConnectionTime,
    SvrNfcUseFrequency,
    DevTotalNumberOfExperiencedUsers,
    MultiSvrNumber,
    MultiUseFrequency,
    PmcaUseFrequencyOfCopy,
    PmcaUseFrequencyOfShare
}
