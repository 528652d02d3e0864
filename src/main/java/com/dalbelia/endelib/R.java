package com.dalbelia.endelib;

public final class R {
    private R() {

    }
}
