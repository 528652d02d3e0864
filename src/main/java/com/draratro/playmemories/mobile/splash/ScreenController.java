/*
 * Gives each controller a final Runnable field, mTransitionRunnable, created together with the
 * instance.
 */
package com.draratro.playmemories.mobile.splash;

public class ScreenController
{

    public final Runnable mTransitionRunnable = new Runnable() {

        @Override
        public final void run()
        {
        }
    };

}
