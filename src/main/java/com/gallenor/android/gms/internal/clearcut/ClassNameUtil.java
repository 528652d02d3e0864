/*
 * Turns stack frames into class names without their package prefix.
 */
package com.gallenor.android.gms.internal.clearcut;

public final class ClassNameUtil {
    public static final ClassNameUtil INSTANCE = new ClassNameUtil();

    public static String getClassName(StackTraceElement ste) {
        // Keeps the text after the last dot, so "a.b.Foo" gives "Foo"; with no dot, lastIndexOf
        // gives -1 and the whole name is kept.
        return ste.getClassName().substring(ste.getClassName().lastIndexOf(".") + 1);
    }

    public static void trimTag(String tag) {
        String newTag;
        if (tag.length() > 23) {
            newTag = tag.substring(0, 23);
        } else {
            newTag = tag;
        }
    }

    public static String getClassName() {
        // Takes the frame at a fixed depth of four, so the result depends on how many frames sit
        // above this call.
        return getClassName(Thread.currentThread().getStackTrace()[4]);
    }
}
