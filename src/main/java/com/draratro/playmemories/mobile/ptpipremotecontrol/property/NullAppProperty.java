package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

/**
 * Stands for an app property the registry does not hold: it can neither be read nor written.
 */
public final class NullAppProperty extends AbstractAppProperty {
    public NullAppProperty() {
        super(null, null);
    }
}
