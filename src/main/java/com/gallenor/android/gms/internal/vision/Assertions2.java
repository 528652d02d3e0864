/*
 * Assertion helpers that report by returning a boolean whether a condition or null check holds.
 * The plain variants only return that result. The one-argument Throw variants,
 * shouldNeverReachHereThrow, notImplemented and isUiThreadThrow pass failures to
 * throwAssertionError. That method throws only while a debugger is attached, so in ordinary runs
 * these calls fall through and the caller gets false or simply continues.
 */
package com.gallenor.android.gms.internal.vision;

import android.os.Debug;
import android.os.Looper;

import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.concurrent.ExecutorService;

public class Assertions2 {


    public static void shouldNeverReachHere() {

    }
    public static void shouldNeverReachHere2() {
    }
    public static boolean isTrue( boolean condition) {
            if(condition){
                return true;
            }else{
                shouldNeverReachHere();
                return false;
            }
    }
    public static boolean isFalse( boolean condition) {
        if(!condition){
            return true;
        }else{
            shouldNeverReachHere();
            return false;
        }
    }
    public static boolean isTrue( boolean condition,String message) {
        if(condition){
            return true;
        }else{
            shouldNeverReachHere2();
            return false;
        }
    }

    public static boolean isNull( Object object) {
        return object == null;
    }

    public static boolean isNotNull( Object object) {
        return object != null;
    }


    public static boolean isNotNull( Object object,String message) {
        return object != null;
    }
    public static void shouldNeverReachHereThrow() {

        throwAssertionError();
    }
    /**
     * Returns condition as is; on false it also calls throwAssertionError, which only throws under
     * a debugger.
     */
    public static boolean isTrueThrow( boolean condition) {
        if(condition){
            return true;
        }else{
            throwAssertionError();
            return false;
        }
    }
    public static boolean isFalseThrow( boolean condition) {
        if(!condition){
            return true;
        }else{
            throwAssertionError();
            return false;
        }
    }
    public static boolean isTrueThrow( boolean condition,String message) {
        if(condition){
            return true;
        }else{
            return false;
        }
    }

    /**
     * True for null; for a non-null object it calls throwAssertionError and then returns false.
     */
    public static boolean isNullThrow( Object object) {
        if ( object == null){
            return true;
        }else{
            throwAssertionError();
            return false;
        }
    }

    public static boolean isNotNullThrow( Object object) {
        if (object != null){
            return true;
        }else{
            throwAssertionError();
            return false;
        }
    }
    public static boolean isNotNullThrow( Object object,String message) {

        return object != null;
    }
    /**
     * Whether the application name a camera reports is one the web API layer can talk to: any
     * name it gives at all.
     */
    public static boolean isSupportedApplicationName(String applicationName) {
        // The name is trimmed before the emptiness test, so null, "" and "   " give false while
        // "x" gives true.
        return applicationName != null && !applicationName.trim().isEmpty();
    }

    public static void notImplemented() {
        throwAssertionError();
    }

    public static void notImplemented2() {
        throwAssertionError();
    }

    public static void isUiThreadThrow() {
        ExecutorService executorService = ThreadUtil.sExecutorService;
        // Compares the calling thread with the main looper's thread; off the main thread it falls
        // to throwAssertionError, so without a debugger the call returns silently.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {

        } else {
            throwAssertionError();
        }
    }


    // Only throws while a debugger is attached
    public static void throwAssertionError() {
        // Without a debugger this returns normally, which is why the callers still have a return
        // after calling it.
        if (android.os.Debug.isDebuggerConnected()) {
            throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
        }
    }
}
