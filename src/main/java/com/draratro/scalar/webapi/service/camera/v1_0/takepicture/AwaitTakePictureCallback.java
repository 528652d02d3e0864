/*
 * A CallbackHandler whose returnCb receives an array of postImageUrl strings, with the same
 * signature as ActTakePictureCallback.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.takepicture;

import com.draratro.mexi.webapi.CallbackHandler;

public interface AwaitTakePictureCallback
    extends CallbackHandler
{
    public void returnCb(String[] postImageUrl);
}
