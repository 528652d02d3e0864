/*
 * Runs a Camera2 preview on a TextureView supplied by a subclass and captures JPEG stills into a
 * shared Camera directory. onCreate installs the surface listener and requests camera and storage
 * permissions, and whichever of the two finishes second (surface ready sets initComplete,
 * permission sets permissionComplete) calls openCamera. openCamera picks a device by
 * frontCameraFlag, and its open callback calls openPreview, which sizes the preview buffer, builds
 * an ImageReader, creates a session holding both surfaces and starts a repeating preview request.
 * takePhone and setFlash send requests on that session and do nothing until it exists, and
 * captured images reach the subclass through saveBitmapToNative. onStop turns off the torch and
 * closes the device, and onRestart opens it again.
 */
package com.dalbelia.basemodule;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ExifInterface;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : 相机界面基类
 */

public abstract class BaseCameraActivity extends BaseActivity {

    /**
     * 拍照保存目录
     */
    public static final String outPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Camera";
    /**
     * Built with no looper argument, so it is bound to the thread that constructs the activity;
     * every camera, session and image callback below is posted to that thread.
     */
    Handler mHandler = new Handler();
    private TextureView mTextureView;
    /**
     * 当前选中的摄像头ID
     */
    private String cameraId = null;
    /**
     * 获取相机能力
     */
    private CameraCharacteristics mCameraCharacteristics = null;
    /**
     * 摄像头对象
     */
    private CameraDevice cameraDevice = null;
    /**
     * 打开预览通道需要
     */
    private CameraCaptureSession mCameraCaptureSession;
    /**
     * 预览控件的纹理，预览绘制数据的时候需要
     */
    private SurfaceTexture mSurfaceTexture;
    /**
     * 预览数据接收对象
     */
    private Surface previewSurface;
    /**
     * 拍照调用通道需要
     */
    private ImageReader imageReader;
    /**
     * 拍照通道输出设备
     */
    private Surface takePhoneSurface;
    /**
     * Set once the TextureView's surface exists and previewSurface has been built; together with
     * permissionComplete it decides which callback calls openCamera.
     */
    private boolean initComplete = false;
    /**
     * 权限是否完成
     */
    private boolean permissionComplete = false;

    /**
     * 是否是前置摄像头
     */
    public boolean frontCameraFlag = true;

    /**
     * 翻转摄像头
     */
    public void revertCameraFlag() {
        // Only the flag is flipped here; openCamera then closes any open device before opening the
        // one matching the new flag.
        frontCameraFlag = !frontCameraFlag;
        openCamera();
    }

    /**
     * Called once, from initCamera inside onCreate, so the view must already be in place when
     * super.onCreate returns.
     */
    public abstract TextureView getTextureView();


    public abstract void takePhoneCallback(String filePath);

    /**
     * 拍照保存图片
     */
    public void takePhoneSave(Bitmap bitmap) {
        // Saves into the outPath directory, not into a per-photo file path.
        DownloadUtils.saveBitmap(bitmap, outPath);
    }

    /**
     * Called on mHandler's thread each time the ImageReader has a new image; the second argument
     * is a full file path, timestamp plus ".png", not the directory.
     */
    public abstract void saveBitmapToNative(ImageReader reader, String outPath);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The surface listener is installed before the permission request, so a surface that
        // becomes ready while the request is pending still sets initComplete.
        initCamera();
        XXPermissions.with(BaseCameraActivity.this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant is treated like a denial: the activity shows a toast and
                        // finishes.
                        if (allGranted) {
                            // 获取相机权限成功
                            permissionComplete = true;
                            // If the surface is not ready yet, onSurfaceTextureAvailable opens the
                            // camera later once it sees permissionComplete.
                            if (initComplete) {
                                openCamera();
                            }
                        } else {
                            ToastUtil.showToast("权限不足");
                            finish();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtil.showToast("权限不足");
                        finish();
                    }
                });
    }

    /**
     * 第1步：初始化
     * 初始化预览控件
     * 摄像头通道需要， 预览绘制数据的时候需要
     */
    private void initCamera() {
        LogUtils.showLog("初始化 摄像头");
        mTextureView = getTextureView();
        // Only onSurfaceTextureAvailable does real work; the size-change and update callbacks only
        // log or do nothing.
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            /**
             * 在这个纹理视图的表面纹理可供使用时调用
             */
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtils.d("SurfaceTexture 初始化完成 " + width + " : " + height);
                mSurfaceTexture = surface;
                // previewSurface wraps this texture and becomes the preview target in every
                // request and in the capture session.
                previewSurface = new Surface(mSurfaceTexture);
                initComplete = true;
                // Mirror of the check in onGranted: the camera opens only when both the surface
                // and the permission are ready, whichever arrives last.
                if (permissionComplete) {
                    // 相机权限已经申请，直接打开相机
                    openCamera();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtils.d("SurfaceTexture onSurfaceTextureSizeChanged " + width + " : " + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * 第2步：打开摄像头
     * 打开相机流程：获取权限 -> 初始化相机对象-> 打开指定相机id
     * 根据 frontCameraFlag 选择前置或者后置摄像头
     */
    private void openCamera() {
        // Reached from the permission and surface callbacks, from revertCameraFlag and from
        // onRestart, so it may run while a device is already open.
        CameraManager cameraManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            try {
                String[] cameraListId = cameraManager.getCameraIdList();

                // With no camera IDs there is nothing to choose or fall back to, so the method
                // returns before touching cameraListId[0].
                if (cameraListId.length == 0) {
                    LogUtils.d("没有检测到摄像头");
                    Toast.makeText(this, "没有检测到摄像头", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 遍历所有摄像头，读取前置或者后置摄像头
                for (String id : cameraListId) {
                    //获取到相机的特征
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                    //获取前置或者后置
                    Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                    // LENS_FACING is 0 for front and 1 for back, matching the log text; external
                    // cameras report another value.
                    LogUtils.d("遍历所有相机：" + id + " -- 类型（前置0，后置1）：" + lensFacing);

                    // A camera with no facing value cannot match either branch and is skipped; the
                    // unboxing comparisons below depend on this check.
                    if (lensFacing == null) {
                        continue;
                    }

                    // External cameras never match, and the null check above allows the unboxing.
                    if (frontCameraFlag && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                        // 前置摄像头
                        cameraId = id;
                        mCameraCharacteristics = cameraCharacteristics;
                        break;
                    }

                    if (!frontCameraFlag && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        // 后置摄像头
                        cameraId = id;
                        mCameraCharacteristics = cameraCharacteristics;
                        break;
                    }
                }

                // The fallback to the first listed ID runs only while mCameraCharacteristics is
                // still null, that is when no facing match has been stored yet.
                if (mCameraCharacteristics == null) {
                    LogUtils.d("没有后置摄像头，自动选择第一个摄像头");
                    // 自动选择第一个摄像头
                    cameraId = cameraListId[0];
                    mCameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                }

                // Closing the current device first releases it before another one is requested, as
                // revertCameraFlag and onRestart do.
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }

                // 打开摄像头
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d("打开相机");
                    cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {

                        /**
                         * 打开摄像头"回调"
                         */
                        @Override
                        public void onOpened(@NonNull CameraDevice camera) {
                            // The device is stored before openPreview runs, because openPreview
                            // creates the session from cameraDevice.
                            cameraDevice = camera;
                            // 打开摄像头 -->初始化预览通道
                            openPreview();
                        }

                        @Override
                        public void onDisconnected(@NonNull CameraDevice camera) {
                            // Disconnect and error both just close the device; the field and the
                            // session keep their values, and nothing is reopened until openCamera
                            // runs again.
                            LogUtils.d("相机 onDisconnected");
                            camera.close();
                        }

                        @Override
                        public void onError(@NonNull CameraDevice camera, int error) {
                            LogUtils.d("相机 onError");
                            camera.close();
                        }

                        @Override
                        public void onClosed(@NonNull CameraDevice camera) {
                            super.onClosed(camera);
                            LogUtils.d("相机 onClosed");
                        }
                    }, mHandler);
                } else {
                    LogUtils.d("权限不足");
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 第3步：预览通道
     * 打开相机回调后，进行预览通道初始化
     * 匹配分辨率，获取最佳预览尺寸在mSurfaceTexture中设置默认展示的图像数据尺寸
     * 用于 连通相机和屏幕视窗
     */
    private void openPreview() {
        // Without a stream configuration map no sizes can be read, so no session is created and
        // the preview stays blank.
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            return;
        }

        //相机在SurfaceTexture这个类型下所支持的尺寸，这里得到的是相机支持的尺寸列表
        Size[] previewSizeArr = map.getOutputSizes(SurfaceTexture.class);

        //获取预览控件容器的尺寸比例
        float viewRatio = 1.0f * mTextureView.getWidth() / mTextureView.getHeight();
        // viewRatio is width over height of the view, while sizeRatio below is height over width
        // of a camera size, because camera sizes are listed in landscape and a portrait view is
        // matched against them.
        LogUtils.showLog("预览View尺寸比例 --> " + mTextureView.getWidth() + " : " + mTextureView.getHeight() + " --> " + viewRatio);

        // Used as is when no camera size of 720 or more in height comes closer to the view ratio
        // than the starting tempRatio of 1.0.
        Size bestPreviewSize = new Size(mTextureView.getWidth(), mTextureView.getHeight());

        if (previewSizeArr.length > 0) {
            float tempRatio = 1.0f;
            //尺寸匹配
            for (Size size : previewSizeArr) {
                // Sizes shorter than 720 pixels are never picked. Example: a 1080 by 1920 view
                // gives viewRatio 0.5625, and a 1920 by 1080 size gives sizeRatio 0.5625, which
                // replaces the default and ends the loop.
                if (size.getHeight() >= 720) {
                    //相机支持的尺寸比例
                    float sizeRatio = 1.0f * size.getHeight() / size.getWidth();

                    // Strict less-than keeps the first of several equally close sizes; tempRatio
                    // starts at 1.0, so a size must be closer than a square ratio to win.
                    if (Math.abs(sizeRatio - viewRatio) < Math.abs(tempRatio - viewRatio)) {
                        bestPreviewSize = new Size(size.getWidth(), size.getHeight());
                        tempRatio = sizeRatio;
                    }
                    // An exact float match stops the search right away, so the log line below is
                    // skipped for that size.
                    if (sizeRatio == viewRatio) {
                        break;
                    }

                    LogUtils.showLog("支持预览尺寸比例 --> " + size.getWidth() + " : " + size.getHeight() + "  --->  " + sizeRatio);
                }
            }
        }
        //设置预览缓冲区尺寸
        mSurfaceTexture.setDefaultBufferSize(bestPreviewSize.getWidth(), bestPreviewSize.getHeight());
        LogUtils.showLog("DefaultBufferSize --> " + bestPreviewSize.getWidth() + " : " + bestPreviewSize.getHeight());
        //初始化imageReader 拍照获取图像信息-> 拍照通道需要
        if (imageReader != null) {
            // A reopened camera runs openPreview again, so the previous reader is closed before a
            // new one replaces it.
            imageReader.close();
        }
        // The JPEG reader uses the preview size, so stills come out at the same resolution, and it
        // holds at most one image at a time.
        imageReader = ImageReader.newInstance(bestPreviewSize.getWidth(), bestPreviewSize.getHeight(), ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(reader -> {
            // The file name is the current time in milliseconds, so two captures in the same
            // millisecond get the same path.
            String filePath = outPath + File.separator + System.currentTimeMillis() + ".png";
            // Makes sure the output directory exists before the subclass writes the file.
            DownloadUtils.initParentFilePath(outPath);
            saveBitmapToNative(reader, filePath);
        }, mHandler);
        // 拍照数据 请求输出通道
        takePhoneSurface = imageReader.getSurface();
        // 创建会话通道
        List<Surface> outputs = new ArrayList<>();
        // 设置预览输出surface
        outputs.add(previewSurface);
        // 设置接收该surface的拍照输出
        outputs.add(takePhoneSurface);
        // A session accepts only surfaces given here, so both the preview and the JPEG surface are
        // listed even though each request targets only one of them.
        try {
            // 将请求预览输出的通道surface，和请求拍照出输出的surface提交到相机
            cameraDevice.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                /**
                 * 创建会话通道成功
                 */
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // The session is stored only here; takePhone, setFlash and onStop do nothing
                    // on it until this callback has run.
                    try {
                        LogUtils.showLog("成功创建摄像头的会话通道，设置自动聚焦");
                        mCameraCaptureSession = session;

                        //创建预览请求
                        CaptureRequest.Builder previewCaptureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        //设置预览输出的通道surface
                        previewCaptureRequestBuilder.addTarget(previewSurface);
                        //PreviewCaptureRequestBuilder请求自动聚焦
                        previewCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        //设置重复请求
                        session.setRepeatingRequest(previewCaptureRequestBuilder.build(), null, mHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第4步：拍照
     */
    public void takePhone() {
        //准备
        if (mCameraCaptureSession == null || cameraDevice == null) {
            // Before onConfigured has run, a shutter press only logs and returns.
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
            return;
        }
        try {
            //创建拍照请求
            CaptureRequest.Builder captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            //设置拍照输出的通道surface
            captureRequestBuilder.addTarget(takePhoneSurface);
            //获取角度
            int rotation = getJpegOrientation(mCameraCharacteristics, 0);
            //拍出的图片处于的角度，
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, rotation);
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            CaptureRequest captureRequest = captureRequestBuilder.build();
            // A single capture targets only the reader surface; the image arrives in the listener
            // set up in openPreview, which hands it to saveBitmapToNative.
            mCameraCaptureSession.capture(captureRequest, null, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取角度
     */
    public int getJpegOrientation(CameraCharacteristics mCameraCharacteristics, int deviceOrientation) {
        // Returns the sensor angle minus the device angle, for example 270 minus 0 gives 270, and
        // 0 when the sensor angle is missing.
        Integer side = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (side != null) {
            LogUtils.d("传感器角度：" + side);
            return side - deviceOrientation;
        } else {
            return 0;
        }
    }

    /**
     * 根据exif信息获取图片被旋转的角度
     *
     * @param path 图片绝对路径
     * @return 图片被旋转的角度
     */
    public static int getExifOrientation(String path) {
        ExifInterface exif = null;
        try {
            // A read error is only logged; exif stays null and the method returns 0.
            exif = new ExifInterface(path);
        } catch (IOException e) {
            LogUtils.showLog("cannot read exif " + e);
        }
        int degree = 0;

        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure rotations map to degrees; undefined, normal and mirrored values
            // all leave degree at 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }

        }
        return degree;
    }

    /**
     * 自动对焦
     */
    private void openFocus() {
        // Checks only the session, since cameraDevice is stored before the session exists.
        if (mCameraCaptureSession == null) {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
            return;
        }

        try {
            //创建预览请求
            CaptureRequest.Builder focusRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            //设置预览输出的通道surface
            focusRequestBuilder.addTarget(previewSurface);

            //触发自动对焦
            focusRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);

            CaptureRequest captureRequest = focusRequestBuilder.build();
            mCameraCaptureSession.capture(captureRequest, new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureStarted(@NonNull CameraCaptureSession session,
                                             @NonNull CaptureRequest request,
                                             long timestamp,
                                             long frameNumber) {
                    super.onCaptureStarted(session, request, timestamp, frameNumber);
                    LogUtils.d("自动对焦  开始");
                }

                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    LogUtils.d("自动对焦  完成");
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    LogUtils.d("自动对焦  失败");
                }
            }, mHandler);
            LogUtils.d("自动对焦");

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 闪光灯
     */
    private boolean flashStatus = false;

    /**
     * 闪光灯改变，状态在请求完成回调中更新
     */
    public boolean changeFlash() {
        // Returns the requested state right away; flashStatus changes only after a frame using the
        // new mode completes.
        boolean open = !flashStatus;
        setFlash(open);
        return open;
    }

    public void setFlash(boolean open) {
        // Without a device and session the call only logs, and flashStatus keeps its value.
        if (cameraDevice == null || mCameraCaptureSession == null) {
            LogUtils.d("mCameraCaptureSession 尚未初始化完成");
            return;
        }
        try {
            //创建预览请求
            CaptureRequest.Builder focusRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            //设置预览输出的通道surface
            focusRequestBuilder.addTarget(previewSurface);

            // 设置闪光灯模式
            if (open) {
                // Torch mode keeps the flash lit continuously during preview, not only for the
                // moment of a capture.
                focusRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            } else {
                focusRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }
            CaptureRequest captureRequest = focusRequestBuilder.build();
            // This repeating request replaces the preview request set in onConfigured, so preview
            // frames from now on use these settings.
            mCameraCaptureSession.setRepeatingRequest(captureRequest, new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    LogUtils.showLog("闪光灯执行成功：" + open);
                    // Runs for every completed frame of the repeating request, so flashStatus
                    // keeps being set to the same value.
                    flashStatus = open;
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    LogUtils.showLog("闪光灯执行失败" + open);
                }
            }, mHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop closed the device, so returning to the activity opens a camera again by the
        // current frontCameraFlag.
        openCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The torch goes off first, because setFlash needs the device and session that are stopped
        // and closed below.
        if (flashStatus) {
            setFlash(false);
        }
        if (mCameraCaptureSession != null) {
            try {
                // Exceptions are caught broadly here because the session may already be unusable,
                // for example after a disconnect.
                mCameraCaptureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cameraDevice != null) {
            // The field keeps its reference after closing; openCamera closes and clears it before
            // the next open.
            cameraDevice.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
