/*
 * A CallbackHandler whose returnCb receives an array of postImageUrl strings, so one call can
 * carry several values.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.takepicture;

import com.draratro.mexi.webapi.CallbackHandler;

public interface ActTakePictureCallback
    extends CallbackHandler
{
    public void returnCb(String[] postImageUrl);
}
