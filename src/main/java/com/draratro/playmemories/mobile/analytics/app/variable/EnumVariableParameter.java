package com.draratro.playmemories.mobile.analytics.app.variable;

/**
 * Parameters that go with a counted figure.
 */
public enum EnumVariableParameter {
    SvrModel,
    WifiConnectionTime,
    Number,
    MultiSvrModel
}
