/*
 * Presents the camera's one-shot shutdown operation through the property interface without holding
 * any value. Reading and setting are both allowed exactly when the Shutdown operation reports it
 * can execute. Each call answers its callback at once, and this class sends no request.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

public final class ShutdownOperationAdapter extends AbstractCameraProperty
{
    public ShutdownOperationAdapter(final Camera camera)
    {
        super(camera, EnumCameraProperty.ShutdownOperationAdapter);
    }

    @Override
    public final boolean canGetValue()
    {
        return EnumCameraOneShotOperation.Shutdown.canExecute();
    }

    @Override
    public final boolean canSetValue()
    {
        return EnumCameraOneShotOperation.Shutdown.canExecute();
    }

    /**
     * A successful read carries null for both the value and the candidates; only availability is
     * reported.
     */
    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        if (!Assertions2.isNotNullThrow(callback))
        {
            return;
        } else if (!Assertions2.isTrue(canGetValue()))
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.ShutdownOperationAdapter, EnumErrorCode.IllegalRequest);
            return;
        }
        callback.getValueSucceeded(mCamera, EnumCameraProperty.ShutdownOperationAdapter, null, null);
    }

    /**
     * Success is reported immediately with the caller's own value. This method does not carry out
     * the shutdown.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        if (!Assertions2.isNotNullThrow(callback))
        {
            return;
        } else if (!Assertions2.isTrue(canSetValue()))
        {
            callback.setValueFailed(mCamera, EnumCameraProperty.ShutdownOperationAdapter, EnumErrorCode.IllegalRequest);
            return;
        }
        callback.setValueSucceeded(mCamera, EnumCameraProperty.ShutdownOperationAdapter, value);
    }
}
