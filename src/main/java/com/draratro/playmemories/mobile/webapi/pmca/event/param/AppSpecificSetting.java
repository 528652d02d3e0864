package com.draratro.playmemories.mobile.webapi.pmca.event.param;

import com.draratro.playmemories.mobile.webapi.pmca.property.AppProperty;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsTreeList;

/**
 * One node of the camera app's settings tree, with its children. The target links the node to
 * the setting value that AppProperty keeps.
 */
public final class AppSpecificSetting {
    public final AppProperty mProperty;
    public String mTitle;
    public String mTarget;
    public AppSpecificSetting[] mChildren;
    public boolean mDestroyed;

    public AppSpecificSetting(final SettingsTreeList tree, final AppProperty property) {
        this.mProperty = property;
        update(tree);
    }

    /**
     * Takes the title, target and children of the tree node. Children are rebuilt from the tree.
     */
    public final void update(final SettingsTreeList tree) {
        if (this.mDestroyed || tree == null) {
            return;
        }
        this.mTitle = tree.title;
        this.mTarget = tree.apiMapping != null ? tree.apiMapping.target : null;
        if (this.mTarget != null && this.mProperty != null) {
            synchronized (this.mProperty) {
                this.mProperty.newAppSpecificSettingsIfNotContain(this.mTarget);
                this.mProperty.mAppSpecificSettings.get(this.mTarget).updateValue(this.mTarget);
            }
        }
        if (this.mChildren != null) {
            for (final AppSpecificSetting child : this.mChildren) {
                child.destroy();
            }
        }
        this.mChildren = null;
        if (tree.settings != null) {
            this.mChildren = new AppSpecificSetting[tree.settings.length];
            for (int i = 0; i < tree.settings.length; i++) {
                this.mChildren[i] = new AppSpecificSetting(tree.settings[i], this.mProperty);
            }
        }
    }

    public final void destroy() {
        this.mDestroyed = true;
        if (this.mChildren != null) {
            for (final AppSpecificSetting child : this.mChildren) {
                child.destroy();
            }
        }
    }
}
